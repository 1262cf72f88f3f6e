package ads.mediation;

/**
 * Defines an api for something that can be presented to the user.
 *
 *
 */
public interface Playable {

	/**
	 * @return true if it can be presented, false otherwise
	 */
	boolean isReady();
	
	/**
	 * Resets the state.
	 */
	void reset();
	
	
}
