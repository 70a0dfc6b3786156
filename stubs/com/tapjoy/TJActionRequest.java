// Stand-in for the Tapjoy SDK's action request.
package com.tapjoy;

public interface TJActionRequest {
}
