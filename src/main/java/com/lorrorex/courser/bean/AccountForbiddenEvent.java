/*
 * A class with no fields or methods; only its type carries meaning.
 */
package com.lorrorex.courser.bean;

public class AccountForbiddenEvent {
}
