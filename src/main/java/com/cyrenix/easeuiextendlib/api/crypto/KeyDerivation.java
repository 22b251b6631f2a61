package com.cyrenix.easeuiextendlib.api.crypto;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class KeyDerivation {

    public static byte[] deriveKey(String password, String salt, int iterations, int dk_len) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int hLen = 20;
        int l;
        try {
            // Step 1. Check the size
            if (dk_len > (Math.pow(2, 32) - 1) * hLen) {
                System.out.println("derived key too long");
            } else {
                l = (int) Math.ceil((double) dk_len / (double) hLen);

                // Step 2. Run computeBlock to each block that we need and append the result
                for (int block_number = 1; block_number <= l; block_number++) {
                    output.write(computeBlock(password, salt, iterations, block_number));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Step 3. Extract the first dk_len-octets to be used as the derived key
        byte[] result = new byte[dk_len];
        System.arraycopy(output.toByteArray(), 0, result, 0, result.length);
        return result;
    }

    private static byte[] computeBlock(String password, String salt, int iterations, int block_number) throws Exception{
        byte[] result = null;

        // Use HmacSHA1
        SecretKeySpec signingKey = new SecretKeySpec(password.getBytes("UTF-8"), "HmacSHA1");
        Mac mac = Mac.getInstance(signingKey.getAlgorithm());
        mac.init(signingKey);

        byte[] ui = null;

        // without iterations no block is computed
        if (iterations <= 0) {
            return result;
        }

        // first iteration, U1 = PRF(Password, Salt || INT(i)):

        // - concatenate parts
        byte[] saltAsByte = salt.getBytes("UTF-8");
        byte[] blockNumberAsBigEndian = intToBigEndian(block_number);

        byte[] concatSaltAndBlockNumber = new byte[saltAsByte.length + blockNumberAsBigEndian.length];

        System.arraycopy(saltAsByte, 0, concatSaltAndBlockNumber, 0, saltAsByte.length);
        System.arraycopy(blockNumberAsBigEndian, 0, concatSaltAndBlockNumber, saltAsByte.length, blockNumberAsBigEndian.length);

        result = mac.doFinal(concatSaltAndBlockNumber);
        mac.reset();

        // Ui = PRF(Password, Ui-1)
        ui = result;

        // Other iterations: F(Password, Salt, c, i) = U1 ^ U2 ^ ... ^ Uc
        for (int i = 1; i < iterations; i++) {
            // Compute U_i. Note that result stays unchanged
            byte[] nextUi = mac.doFinal(ui);
            mac.reset();
            ui = nextUi;

            // xor result and U_i
            for (int byteIndex = 0; byteIndex < result.length; byteIndex++) {
                result[byteIndex] = (byte)((int)result[byteIndex] ^ (int)ui[byteIndex]);
            }
        }
        return result;
    }

    private static byte[] intToBigEndian(int i) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.putInt(i);

        return byteBuffer.array();
    }
}
