/*
 * A debugging aid that explains why a 2D node is not drawn, not clickable or not updated, or which
 * node covers an area. It runs its checks in a fixed order and returns the message for the first
 * one that fails, or sorry when all pass. The scene and the shared DebugData are static, so init
 * must run before any query, and all queries share one data object.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.engine.scene.Scene2D;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.utils.DebugData;

public class Helper
{
    // debugNode function to tell why i can't see or click some node
    public static Scene2D scene;
    public static DebugData data;

    public static String nodeFatherInvisible = "node or father isVisible is false:";

    public static String nodeColorSet = "node's Color is 0";

    public static String nodeIsNotAdd = "node's is not add to father node";

    public static String nodeIsOutOfScene = "node's position is out of Screen";

    public static String nodeIsCoveredByOtherNode = "node is covered by:";

    public static String nodeFatherCoveredByOtherNode = "node's father is Covered By other:";

    public static String nodeTrimedSelf = "node is masked by it self,maybe fathed is too ";

    public static String nodeTrimedOther = "node is trim by other node:";

    public static String nodeSizeSmall = "node's size is too small, do you forget set region?";

    public static String nodePaused = "node or father's is paused:";

    public static String nodePausedUnTouchable = "node or father is untouchable, forget setClick?:";
    public static String nodeCoverBy = "node is cover by:";
    public static String sorry = "Sorry I can't help you,every thing seems ok.";

    /**
     * Replaces any earlier scene and starts with fresh debug data.
     */
    public static void init(Scene2D scene)
    {
        Helper.scene = scene;
        data = new DebugData();
    }

    public static String whyIcantSee(BaseNode2D node)
    {
        // data is reset and given the node because the cover check below is called on the scene
        // root and receives the target only through data.
        data.reset();
        data.node = node;

        if (!node.isDebugUnderNode(scene.root))
        {
            return nodeIsNotAdd;
        }

        if (!node.isDebugVisible(data))
        {
            if (data.info != null)
            {
                return nodeFatherInvisible + data.info;
            }
            else
            {
                return nodeFatherInvisible;
            }
        }

        if (node.isAlphaZero())
        {
            return nodeColorSet;
        }

        // The on-screen test uses a fixed 854 by 480 area and looks only at the node's
        // translation. A node that is partly on screen but has its origin outside is still
        // reported.
        if (node.translateX() < 0 || node.translateX() > 854
                || node.translateY() < 0 || node.translateY() > 480)
        {

            return nodeIsOutOfScene;
        }

        if (scene.root.isCoveredNode(data))
        {
            return nodeIsCoveredByOtherNode + data.info;
        }

        if (node.isMaskedInvisible())
        {
            return nodeTrimedSelf;
        }

        // A width or height of 2 or less counts as too small; the click check below uses "below
        // 3", which is the same bound for whole numbers.
        if (node.width() <= 2 || node.height() <= 2)
        {
            return nodeSizeSmall;
        }

        return sorry;
    }

    public static String whyIcantClick(BaseNode2D node)
    {
        data.reset();

        if (!node.isDebugUnderNode(scene.root))
        {
            return nodeIsNotAdd;
        }

        if (node.isMaskedInvisible())
        {
            return nodeTrimedSelf;
        }

        if (node.width() < 3 || node.height() < 3)
        {
            return nodeSizeSmall;
        }

        // Pause and touchability are checked only after the node is known to be attached, unmasked
        // and large enough.
        if (node.isDebugPaused(data))
        {
            return nodePaused + data.info;
        }

        if (node.isDebugUnTouchable(data))
        {
            return nodePausedUnTouchable + data.info;
        }

        return sorry;
    }

    public static String whyIcantUpdate(BaseNode2D node)
    {
        data.reset();

        if (!node.isDebugUnderNode(scene.root))
        {
            return nodeIsNotAdd;
        }

        if (!node.isDebugVisible(data))
        {
            return nodeFatherInvisible + data.info;
        }

        if (node.isDebugPaused(data))
        {
            return nodePaused + data.info;
        }

        return sorry;
    }

    /**
     * Asks the scene root which node covers the given rectangle and names it through getNameTag,
     * or returns sorry when none is found.
     */
    public static String whatCoverPosition(float left, float bottom, float width, float height)
    {
        data.reset();

        scene.root.isDebugCoverArea(left, bottom, width, height, data);

        if (data.coverNode != null)
        {
            return nodeCoverBy + data.coverNode.getNameTag();
        }

        return sorry;
    }
}
