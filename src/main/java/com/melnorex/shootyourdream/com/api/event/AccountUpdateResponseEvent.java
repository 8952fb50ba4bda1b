/*
 * Response event with no data beyond the inherited state and error fields.
 */
package com.melnorex.shootyourdream.com.api.event;

public class AccountUpdateResponseEvent extends BaseResponseEvent {
}
