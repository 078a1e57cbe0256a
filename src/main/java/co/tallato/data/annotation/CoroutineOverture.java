/*
 * Runtime-retained JSR-330 qualifier marking one of several bindings that share a type for
 * injection.
 */
package co.tallato.data.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CoroutineOverture {
}
