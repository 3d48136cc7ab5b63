/*
 * Uses the raw BaseResult, so getData() is typed Object; no fields are added.
 */
package com.mivilor.locationservice.result;

public class ImageResult extends BaseResult{
}
