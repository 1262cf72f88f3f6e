/*
 * UTF-8 JSON settings that inherit the zero timeout.
 */
package app.rpc.config;

public class DefaultRpcConfig extends RpcConfig {

    /**
     * The "gift.server" system property, read at construction, overrides this default base URL.
     */
    protected String baseUrl = System.getProperty("gift.server", "http://ads.service.example:8080/ads-server/");

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getContentType() {
        return "text/json";
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }
}
