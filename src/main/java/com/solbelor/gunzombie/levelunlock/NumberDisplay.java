/*
 * Wraps a NumberLabel built from a 13-sprite cached series paired with a 13-character set of
 * digits, minus and two letters; setText passes strings through unchanged.
 */
package com.solbelor.gunzombie.levelunlock;

import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.label.NumberLabel;

public class NumberDisplay
{
    public NumberLabel digitText;

    public NumberDisplay()
    {
        digitText = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries("bigWrite", 13),
                "0123456789-gc");

    }

    public void setText(String aMagazineNumber)
    {
        digitText.setText(aMagazineNumber);
    }

}
