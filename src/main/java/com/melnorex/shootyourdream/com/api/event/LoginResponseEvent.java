/*
 * Response event type that adds no fields to BaseResponseEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

public class LoginResponseEvent extends BaseResponseEvent {
}
