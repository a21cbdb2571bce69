/* Stand-in for xUtils 2's ResponseInfo: AppHelper reads nothing from it. */
package com.lidroid.xutils.http;

/**
 * Empty here, unlike xUtils, which carries the result.
 */
public class ResponseInfo<T> {
}
