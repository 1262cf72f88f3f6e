/*
 * Builds two ZoneGroups from the SpriteFrames corner and order tables: key 0 with eight polygons
 * and key 7 with six. Every polygon goes into group A through buildSimpleShape, flipped against a
 * height of 400 and offset by a row of gemRects or coinRects. All of this runs once, inside the
 * ShapeBuilder constructor.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class ZombieShapeBuilder extends ShapeBuilder {

	@Override
	public void buildShapes() {
		// Lower shapes are built first. The two keys use separate ZoneGroups, so the order does
		// not mix their polygons.
		buildLowerShapes();
		buildUpperShapes();
	}

	public void buildUpperShapes() {
		ZoneGroups zoneGroups = new ZoneGroups();
		// All shapes are flipped against a height of 400. Each shape's offset comes from the
		// matching row of coinRects, so that table needs at least 6 rows.
		buildSimpleShape(zoneGroups, SpriteFrames.shape9Corners, SpriteFrames.shape9Order, 400, GameBalance.coinRects[0][0], GameBalance.coinRects[0][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape10Corners, SpriteFrames.shape10Order, 400, GameBalance.coinRects[1][0], GameBalance.coinRects[1][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape11Corners, SpriteFrames.shape11Order, 400, GameBalance.coinRects[2][0], GameBalance.coinRects[2][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape12Corners, SpriteFrames.shape12Order, 400, GameBalance.coinRects[3][0], GameBalance.coinRects[3][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape13Corners, SpriteFrames.shape13Order, 400, GameBalance.coinRects[4][0], GameBalance.coinRects[4][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape14Corners, SpriteFrames.shape14Order, 400, GameBalance.coinRects[5][0], GameBalance.coinRects[5][1]);
		// Stored under key 7, so shapeAt(7) returns this group. Putting again under 7 would
		// replace it.
		this.shapes.put(7, zoneGroups);
	}

	public void buildLowerShapes() {
		ZoneGroups zoneGroups = new ZoneGroups();
		// Row i of gemRects offsets shape i+1, so the table needs at least 8 rows. Polygon order
		// in group A follows the call order, 0 to 7.
		buildSimpleShape(zoneGroups, SpriteFrames.shape1Corners, SpriteFrames.shape1Order, 400, GameBalance.gemRects[0][0], GameBalance.gemRects[0][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape2Corners, SpriteFrames.shape2Order, 400, GameBalance.gemRects[1][0], GameBalance.gemRects[1][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape3Corners, SpriteFrames.shape3Order, 400, GameBalance.gemRects[2][0], GameBalance.gemRects[2][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape4Corners, SpriteFrames.shape4Order, 400, GameBalance.gemRects[3][0], GameBalance.gemRects[3][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape5Corners, SpriteFrames.shape5Order, 400, GameBalance.gemRects[4][0], GameBalance.gemRects[4][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape6Corners, SpriteFrames.shape6Order, 400, GameBalance.gemRects[5][0], GameBalance.gemRects[5][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape7Corners, SpriteFrames.shape7Order, 400, GameBalance.gemRects[6][0], GameBalance.gemRects[6][1]);
		buildSimpleShape(zoneGroups, SpriteFrames.shape8Corners, SpriteFrames.shape8Order, 400, GameBalance.gemRects[7][0], GameBalance.gemRects[7][1]);
		// Stored under key 0, so shapeAt(0) returns these eight polygons.
		this.shapes.put(0, zoneGroups);
	}
}
