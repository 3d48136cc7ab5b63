/*
 * Raw-typed BaseResult subclass that adds no fields or methods of its own.
 */
package com.mivilor.locationservice.result;

public class MobileCodeResult extends BaseResult{
}
