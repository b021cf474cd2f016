/*
 * A holder for one gold price reply: ten private strings read through getters, with no constructor
 * or setters. Prices stay as text, so a change from the old price to today's needs parsing first.
 */
package dialog2;

/** Reply of the gold price page: today's and the previous prices, buy and sell, bar and ornament (S). */
public class GoldTodayModels {
    private String status;
    private String pricebuy;
    private String pricebuyS;
    private String pricesell;
    private String pricesellS;
    /**
     * Each old field pairs one to one with a field of today: oldpricebuy with pricebuy,
     * oldpricesellS with pricesellS, and so on.
     */
    private String oldpricebuy;
    private String oldpricebuyS;
    private String oldpricesell;
    private String oldpricesellS;
    private String modificationdate;

    public String getStatus() {
        return status;
    }

    public String getPricebuy() {
        return pricebuy;
    }

    public String getPricebuyS() {
        return pricebuyS;
    }

    public String getPricesell() {
        return pricesell;
    }

    public String getPricesellS() {
        return pricesellS;
    }

    public String getOldpricebuy() {
        return oldpricebuy;
    }

    public String getOldpricebuyS() {
        return oldpricebuyS;
    }

    public String getOldpricesell() {
        return oldpricesell;
    }

    public String getOldpricesellS() {
        return oldpricesellS;
    }

    public String getModificationdate() {
        return modificationdate;
    }
}
