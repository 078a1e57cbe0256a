/*
 * Runtime-retained JSR-330 qualifier, used to pick one binding among several of the same type.
 */
package co.tallato.data.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface CoroutineAccount {
}
