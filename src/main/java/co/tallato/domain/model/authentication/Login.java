package co.tallato.domain.model.authentication;

/**
 * Body of POST /user/login on the Overture API. No caller builds one yet; the account client signs
 * in with a plain map instead.
 */
public class Login {
}
