/*
 * Builds a signed payload: the Base64-decoded data, then a header of key version and expiry in
 * epoch seconds, then a 56-byte signature. PayloadEncryption picks the current valid stored
 * private key and signs with it and the stored "aii" attribute. The companion object puts the
 * Spongy Castle provider first.
 */
package co.tallato.sdk.payload_encryption

import android.content.Context
import android.util.Base64

import co.tallato.sdk.IdentifiersDatabaseManager
import co.tallato.sdk.PrivateKeyDatabaseManager

import java.math.BigInteger
import java.security.Security
import java.util.concurrent.TimeUnit

import org.spongycastle.jce.provider.BouncyCastleProvider

class InitPayloadEncryption {

    private val payloadEncryption = PayloadEncryption()

    @Throws(Exception::class)
    fun getEncryptedPayload(
        context: Context,
        payload: String,
        validityTimeInSeconds: Long = 150L
    ): ByteArray {
        val privateKeyDatabaseManager: PrivateKeyDatabaseManager = PrivateKeyDatabaseManager.getInstance(context)
        val privateKeys = privateKeyDatabaseManager.privateKeys

        val uid = IdentifiersDatabaseManager.getInstance(context)!!.getAttribute("aii")
        val privateKey = payloadEncryption.getCurrentValidPrivateKey(privateKeys)
        // Minimal big-endian two's-complement bytes, so version 1 gives one byte and 200 gives
        // two.
        val keyVersion = BigInteger.valueOf(privateKey!!.signatureKeyVersion.toLong()).toByteArray()
        // Expiry time, for example now 1,000 s plus 150 gives 1,150.
        val seconds = BigInteger.valueOf(
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + validityTimeInSeconds).toByteArray()

        val header = addAll(keyVersion, seconds)
        val dataBytes = Base64.decode(payload, Base64.DEFAULT)
        val payloadByteArray = addAll(dataBytes, header)
        // Signature is truncated or zero-padded to 56 bytes
        val signature = payloadEncryption.sign(payloadByteArray, privateKey, uid).copyOf(56)
        return addAll(payloadByteArray, signature)
    }

    private fun addAll(array1: ByteArray, array2: ByteArray): ByteArray {
        // copyOf zero-pads array1 to the joined length, and arraycopy fills that tail with array2.
        val joinedArray = java.util.Arrays.copyOf(array1, array1.size + array2.size)
        System.arraycopy(array2, 0, joinedArray, array1.size, array2.size)
        return joinedArray
    }

    companion object {
        init {
            Security.insertProviderAt(BouncyCastleProvider(), 1)
        }
    }
}
