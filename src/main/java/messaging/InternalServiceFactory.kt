/*
 * Creates the MessagingSdk instance that ServiceLocator builds lazily.
 */
package messaging

val InternalServiceFactory: () -> MessagingSdk = { com.onesignal.internal.c_2() }
