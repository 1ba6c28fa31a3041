/*
 * Unchecked exception NetFactory throws when it cannot create a provider by class name.
 */
package com.zalrivo.aframework.network;

public class GetInstanceException extends RuntimeException {

}
