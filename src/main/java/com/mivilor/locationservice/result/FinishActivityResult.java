/*
 * Empty class with no members; an instance carries only its type.
 */
package com.mivilor.locationservice.result;

public class FinishActivityResult {
}
