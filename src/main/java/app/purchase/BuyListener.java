package app.purchase;

/** Interface for buy click callbacks. */
public interface BuyListener {
    /**
     * Implementations range from reloading a page to doing nothing.
     */
    void onClickBuy();
}
