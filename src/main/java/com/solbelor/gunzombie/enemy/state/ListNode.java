/*
 * Doubly linked node holding a 2D point; link attaches a following node, and count tallies every
 * construction.
 */
package com.solbelor.gunzombie.enemy.state;

class ListNode {

	ListNode next;
	ListNode prev;

	public static int count = 0;

	public float posX;
	public float posY;

	public ListNode() {
		count++;
	}

	public void link(ListNode node) {
		if (node != null) {
			next = node;
			node.prev = this;
		}
	}

}
