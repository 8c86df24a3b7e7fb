/*
 * Empty response type, with no fields or methods of its own.
 */
package com.hh.DG11.care;

public class BaseResponse {
}
