package app.purchase;

/**
 * Interface for buy button click callbacks.
 */
public interface BuyClickListener {
    /**
     * Same shape as BuyListener but a distinct type; the two are not interchangeable.
     */
    void onClickBuy();
}
