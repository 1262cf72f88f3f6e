/*
 * Explains why a node may not respond by running checks in a fixed order and returning the message
 * of the first one that fails, or a default message when all pass. install must be called first to
 * set the scene and the shared checker. describe resets and reuses that single checker, so calls
 * must not overlap.
 */
package com.solbelor.gunzombie.model;

import app.util.collect.NodeCheck;
import app.ui.scene.Node;
import app.scene.GlScene;

public class NodeValidator {
	public static String msgNotVisible = "node or father isVisible is false:";
	public static String msgNoColor = "node's Color is 0";
	public static String msgNotAttached = "node's is not add to father node";
	public static String msgOutOfScreen = "node's position is out of Screen";
	public static String msgCoveredBy = "node is covered by:";
	public static String msgMaskedBySelf = "node is masked by it self,maybe fathed is too ";
	public static String msgTooSmall = "node's size is too small, do you forget set region?";
	public static String msgDefault = "Sorry I can't help you,every thing seems ok.";

	public static GlScene scene;

	public static NodeCheck checker;

	public static void install(GlScene scene) {
		NodeValidator.scene = scene;
		checker = new NodeCheck();
	}

	public static String describe(Node actor) {
		// Clears state left by the previous call before the checker is pointed at this node.
		checker.reset();
		checker.target = actor;

		if (!actor.isSameOrAncestor(scene.gestures)) {
			return msgNotAttached;
		}

		if (!actor.checkVisibleUp(checker)) {
			if (checker.label != null) {
				return msgNotVisible + checker.label;
			} else {
				return msgNotVisible;
			}
		}

		if (actor.isInvisible()) {
			return msgNoColor;
		}

		// The position must lie within 0..854 by 0..480, and a node exactly on an edge still
		// passes.
		if (actor.getX() < 0 || actor.getX() > 854.0F
				|| actor.getY() < 0 || actor.getY() > 480.0F) {
			return msgOutOfScreen;
		}

		if (scene.gestures.findHitTarget(checker)) {
			return msgCoveredBy + checker.label;
		}

		if (actor.isClippedOut()) {
			return msgMaskedBySelf;
		}

		if (actor.getWidth() <= 2 || actor.getHeight() <= 2) {
			return msgTooSmall;
		}

		return msgDefault;
	}

}
