/* Stand-in for Tapjoy's TJActionRequest type (com.tapjoy.TJActionRequest): the callers only receive it. */
package com.tapjoy;

public class TJActionRequest {
}
