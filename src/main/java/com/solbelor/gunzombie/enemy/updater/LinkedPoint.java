/*
 * Node of a doubly linked list of x/z points; each new instance takes the next id from the shared
 * static count, and setNext links both ways, ignoring null.
 */
package com.solbelor.gunzombie.enemy.updater;

class LinkedPoint {
    public static int count = 0;
    
    public float      x;
    public float      z;

    public int        id;
    LinkedPoint       next;
    LinkedPoint       pre;

    public LinkedPoint() {
        id = count++;
    }

    public void setNext(LinkedPoint b) {
        if (b != null) {
            this.next = b;
            b.pre = this;
        }
    }
}
