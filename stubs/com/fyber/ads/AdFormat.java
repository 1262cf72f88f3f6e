/* Stand-in for the Fyber SDK's ad format type (com.fyber.ads.AdFormat): the callers only receive it. */
package com.fyber.ads;

public class AdFormat {
}
