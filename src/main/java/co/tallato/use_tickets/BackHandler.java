package co.tallato.use_tickets;

/**
 * A screen part that may handle the back key itself.
 */
public interface BackHandler {

    /**
     * @return true when the back press was handled here
     */
    boolean onBackPressed();
}
