/*
 * Callback that consumes each downloaded HTTP body and returns the results collected so far.
 */
package com.solbelor.bee_selfad;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;

interface AdHandler
{
	 void Handle(HttpEntity httpEntity) throws IllegalStateException, IOException;
     List<Object> CachedObjects();
}
