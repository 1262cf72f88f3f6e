package ads.response;

import sdk.core.network.NetworkCallbacks;

/**
 * A response holding a price, url, title, description and closed state
 */
public class CoinsResponse implements NetworkCallbacks.Callback {

    /**
     * Fields are stored exactly as given, with no null or range checks. No setters exist, so the
     * values never change after construction.
     */
    private double price;
    private String url;
    private String title;
    private String description;
    private boolean closed;

    public CoinsResponse(final double price, final String url, final String title, final String description,
                         final boolean closed) {
        this.price = price;
        this.url = url;
        this.title = title;
        this.description = description;
        this.closed = closed;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return The closed state
     */
    public boolean isClosed() {
        return closed;
    }
}
