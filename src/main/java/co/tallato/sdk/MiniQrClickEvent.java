package co.tallato.sdk;

/**
 * Posted on the event bus when the small QR code on the ticket is tapped.
 */
public class MiniQrClickEvent {
}
