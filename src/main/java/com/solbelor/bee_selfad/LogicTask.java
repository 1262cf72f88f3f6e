/*
 * One step of a task chain, started by Process when it is dequeued.
 */
package com.solbelor.bee_selfad;

interface LogicTask
{
	void Process();
}
