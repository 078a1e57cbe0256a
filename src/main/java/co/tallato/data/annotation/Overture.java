/*
 * Runtime-retained JSR-330 qualifier that tells injection which of several same-type bindings to
 * use.
 */
package co.tallato.data.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Overture {
}
