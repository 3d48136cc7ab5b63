/*
 * Declares a javax.inject scope annotation, retained at runtime so it stays readable through
 * reflection.
 */
package com.mivilor.locationservice.dragger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
