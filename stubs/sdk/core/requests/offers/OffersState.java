/* Stand-in for the ad SDK's offer request states (sdk.core.requests.offers.OffersState): the state its callers name. */
package sdk.core.requests.offers;

public enum OffersState {
    READY_TO_CHECK_OFFERS
}
