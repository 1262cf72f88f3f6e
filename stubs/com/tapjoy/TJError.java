/* Stand-in for Tapjoy's TJError type (com.tapjoy.TJError): the callers only receive it. */
package com.tapjoy;

public class TJError {
}
