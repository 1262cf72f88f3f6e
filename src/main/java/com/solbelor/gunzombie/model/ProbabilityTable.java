/*
 * Turns weights, raw index-weight pairs or division lines into consecutive ranges, then picks an
 * index by rolling a value and finding the range that holds it. The setters switch mode, make sure
 * ranges has at least count entries, and rebuild the bounds through recalculate. pickIndex reads
 * only the first count ranges.
 */
package com.solbelor.gunzombie.model;

import java.util.ArrayList;

import engine.util.MathUtil;

public class ProbabilityTable {
	/*
	 * 4 Modes of probability table: 0 raw, 1 weights, 2 lines, 3 normalized
	 * weights
	 */
	public int mode = 1;

	// for raw 描述形式为： [{index1, propor1},{index2, propor2},... ]
	// 表项: {index , propor}
	public int[][] rawTable;

	// for weight 各种类型的权重
	// 索引index: 类型type
	public int[] weights = new int[] { 100, 0 };

	// for lines
	public ArrayList<DivisionLine> lines;

	// ranges
	public ArrayList<ProbabilityRange> ranges;
	/**
	 * Number of ranges in use; the ranges list may be longer, since it grows but never shrinks.
	 */
	public int count;

	public boolean ready;
	public int lastIndex;

	public ProbabilityTable() {
		initRanges();
	}

	/**
	 * Returns -1 when the table is not ready or no range holds the roll. Modes 0 and 1 do not
	 * normalize, so the default weights {100, 0} give ranges [0,100) and [100,100), and a roll
	 * between 0 and 1 always yields index 0.
	 */
	public int pickIndex() {
		int index = -1;
		if (ready) {
			float value = MathUtil
					.randomFloat(0, 1);
			for (int i = 0; i < count; i++) {
				if (ranges.get(i).contains(value)) {
					lastIndex = i;
					return ranges.get(i).index;
				}
			}
		}
		return index;
	}

	public void initRanges() {
		ready = false;
		ranges = new ArrayList<ProbabilityRange>();
		count = weights.length;
		if (count > 0) {
			ready = true;
			for (int i = 0; i < count; i++) {
				ProbabilityRange tempRange = new ProbabilityRange();
				ranges.add(tempRange);
			}
			recalculate();
		}
	}

	/**
	 * Each range starts where the previous one ended. Mode 0 needs at least count rows in
	 * rawTable, and mode 2 takes its bounds from each line as they stand.
	 */
	public void recalculate() {
		switch (mode) {
		case 0:
			float lowSum = 0;
			float highSum = 0;

			for (int i = 0; i < count; i++) {
				ProbabilityRange range = ranges.get(i);

				range.weight = rawTable[i][1];

				range.low = lowSum;
				lowSum += range.weight;
				range.high = lowSum;

				range.index = rawTable[i][0];
			}
			break;

		case 1:
			highSum = 0;
			for (int i = 0; i < count; i++) {
				ProbabilityRange range = ranges.get(i);

				range.weight = weights[i];

				range.low = highSum;
				highSum += range.weight;
				range.high = highSum;

				range.index = i;
			}
			break;

		case 2:
			DivisionLine divisionLine = null;
			for (int i = 0; i < count; i++) {
				ProbabilityRange range = ranges.get(i);
				divisionLine = lines.get(i);

				range.low = divisionLine.getLowerSum();
				range.high = divisionLine.getHigherSum();

				range.index = divisionLine.getType();
			}
			break;

		// Example: weights {1,3} sum to 4 and give ranges [0,0.25) and [0.25,1.0), so a roll of
		// 0.6 picks index 1.
		case 3:
			highSum = 0;

			// 将权重转换为概率
			float total = 0;
			for (int i = 0; i < count; i++) {

				ProbabilityRange range = ranges.get(i);
				// 复制权重信息
				range.weight = weights[i];
				// 计算总和
				total += range.weight;
			}

			// When the weights sum to about zero, the ranges keep their old bounds and Assert.fail
			// is called.
			if (total > 0.001f) {
				// 归一化处理
				for (int i = 0; i < count; i++) {
					ProbabilityRange range = ranges.get(i);
					// weight为归一化结果
					range.weight /= 1.0f * total;

					// 初始化其他属性
					range.low = highSum;
					highSum += range.weight;
					range.high = highSum;
					range.index = i;
				}
			} else {
				Assert.fail();
			}

			for (int i = 0; i < count; i++) {
			}
			break;
		default:
		}
	}

	/**
	 * Stores the array itself and switches to normalized mode 3; an empty array triggers
	 * Assert.fail.
	 */
	public void setWeights(final int[] weights) {
		this.weights = weights;
		mode = 3;
		count = weights.length;
		if (count > 0) {
			ready = true;
		} else {
			Assert.fail();
		}

		// 动态加长：
		if (count > ranges.size()) {
			int extra = count - ranges.size();
			for (int i = 0; i < extra; i++) {
				ProbabilityRange tempRange = new ProbabilityRange();
				ranges.add(tempRange);
			}
		}

		recalculate();
	}

	/**
	 * Switches to mode 2. An empty list leaves ready unchanged, but pickIndex then finds no range
	 * and returns -1.
	 */
	public void setLines(final ArrayList<DivisionLine> lines) {
		this.lines = lines;

		int oldCount = count;
		mode = 2;
		count = lines.size();
		if (count > 0) {
			ready = true;
		}

		// 动态加长：
		if (count > oldCount) {
			int extra = count - oldCount;
			for (int i = 0; i < extra; i++) {
				ProbabilityRange tempRange = new ProbabilityRange();
				ranges.add(tempRange);
			}
		}

		recalculate();
	}

}
