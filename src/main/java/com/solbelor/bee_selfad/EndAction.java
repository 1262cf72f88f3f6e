/*
 * Callback that receives a download task's collected objects once it finishes.
 */
package com.solbelor.bee_selfad;

import java.util.List;

interface EndAction
{
	void OnEnd(List<Object> objs);
}
