package co.tallato.data.entity.model.config;

/**
 * A section of conf.json of which this copy of the config reads no field.
 */
public class SplashScreens {
}
