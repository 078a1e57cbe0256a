package co.tallato.sdk.payload_encryption

import android.util.Base64

import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.PrivateKey

import java.math.BigInteger
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.spongycastle.asn1.ASN1Integer
import org.spongycastle.asn1.ASN1Sequence
import org.spongycastle.jce.ECNamedCurveTable
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.jce.spec.ECPrivateKeySpec

/**
 * Signs barcode payloads with the organization's private keys. Each key arrives encrypted for
 * this installation: AES-CBC under the SHA-256 of the installation id, with the key's own IV.
 * The decrypted bytes give a P-224 key, and the ECDSA signature is returned as r and s, 28 bytes
 * each.
 */
class PayloadEncryption {

    /** The key whose validity window holds the current time, or null when none does. */
    fun getCurrentValidPrivateKey(privateKeys: List<PrivateKey>?): PrivateKey? {
        // The time is taken once, so every key is checked against the same instant. Both ends of a
        // window count as valid.
        val now = Calendar.getInstance()
        // When windows overlap, the first key in list order wins. A key whose dates do not parse
        // is skipped, and a null list gives null.
        return privateKeys?.firstOrNull {
            val from = ApiUtility.getCalendarFromApiString(it.validFrom)
            val to = ApiUtility.getCalendarFromApiString(it.validTo)
            from != null && to != null && !now.before(from) && !now.after(to)
        }
    }

    fun sign(data: ByteArray, privateKey: PrivateKey, uid: String?): ByteArray {
        // A null uid hashes the empty string. The 32-byte digest makes this AES-256.
        val aesKey = MessageDigest.getInstance("SHA-256").digest((uid ?: "").toByteArray(Charsets.UTF_8))
        // No padding: the encrypted key must be a whole number of 16-byte blocks, or doFinal
        // throws.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"),
                IvParameterSpec(Base64.decode(privateKey.iv, Base64.DEFAULT)))
        val secret = cipher.doFinal(Base64.decode(privateKey.encryptedPrivateKey, Base64.DEFAULT))
        val curve = ECNamedCurveTable.getParameterSpec("secp224r1")
        // Maps any decrypted value into 1..n-1, the valid private key range. For example, 0
        // becomes 1, and n-1 also becomes 1.
        val d = BigInteger(1, secret).mod(curve.n.subtract(BigInteger.ONE)).add(BigInteger.ONE)
        val provider = BouncyCastleProvider()
        val key = KeyFactory.getInstance("EC", provider).generatePrivate(ECPrivateKeySpec(d, curve))
        val signer = Signature.getInstance("SHA256withECDSA", provider)
        signer.initSign(key)
        signer.update(data)
        // The signature comes DER-encoded as a sequence of the two integers r and s.
        val sequence = ASN1Sequence.getInstance(signer.sign())
        return fixed(ASN1Integer.getInstance(sequence.getObjectAt(0)).value) +
                fixed(ASN1Integer.getInstance(sequence.getObjectAt(1)).value)
    }

    /**
     * toByteArray adds a leading zero byte when the top bit is set, giving 29 bytes for a 224-bit
     * value. That value is cut to its low 28 bytes; shorter ones are left-padded with zeros.
     */
    private fun fixed(value: BigInteger): ByteArray {
        val bytes = value.toByteArray()
        return when {
            bytes.size == SIZE -> bytes
            bytes.size > SIZE -> bytes.copyOfRange(bytes.size - SIZE, bytes.size)
            else -> ByteArray(SIZE - bytes.size) + bytes
        }
    }

    private companion object {
        const val SIZE = 28
    }
}
