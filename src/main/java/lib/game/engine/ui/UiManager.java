package lib.game.engine.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Holds the activity and the root layout that Android views shown over the GL view are added to.
 */
public class UiManager {
	private static Activity activity;
	private static RelativeLayout layout;

	public static void init(Activity activity) {
		UiManager.activity = activity;
	}

	public static void attachLayout(RelativeLayout layout) {
		UiManager.layout = layout;
	}
}
