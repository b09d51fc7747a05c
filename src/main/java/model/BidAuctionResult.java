package model;

/**
 * The auction server's price for one platform.
 */
public class BidAuctionResult {
    private final String platformId;
    private final double price;

    public BidAuctionResult(String platformId, double price) {
        this.platformId = platformId;
        this.price = price;
    }

    public String getPlatformId() {
        return platformId;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "platformId=" + platformId + ", price=" + price;
    }
}
