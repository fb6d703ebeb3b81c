/*
 * Decrypts a byte range in place with AES in counter mode, feeding each ciphertext block to a MAC
 * before decrypting it. For each 16-byte step it writes the counter into counterBlock and runs the
 * AES rounds on the engine's state words, using the engine's round keys and lookup tables. It then
 * copies the result into keystream and XORs that over the data. The counter, counterBlock and
 * keystream persist between calls, so successive calls must cover the stream in order.
 */
package aes;

import mac.MacHolder;
import cipher.AesEngine;

import javax.crypto.Mac;

import net.lingala.zip4j.exception.ZipException;

public final class AesCtrDecryptor implements Decryptor
{
    /**
     * Supplies the round keys, the round count and the four state words; its state fields are
     * overwritten on every block, so two decryptors sharing one engine at the same time would mix
     * their blocks.
     */
    public AesEngine engine;
    /**
     * Only the low 32 bits reach the counter block, and the counter advances once per block,
     * whether the block is full or partial.
     */
    public int counter;
    /**
     * AES input block; needs at least 16 bytes, and bytes 4 to 15 are zeroed on every block.
     */
    public byte[] counterBlock;
    /**
     * Receives the current block's 16 keystream bytes; needs at least 16 bytes.
     */
    public byte[] keystream;
    /**
     * Its mac field must be an initialised javax.crypto.Mac, because update is called on it for
     * every block.
     */
    public MacHolder macHolder;

    @Override
    public int decrypt(int offset, int length, byte[] data) throws ZipException
    {
        // Steps 16 bytes at a time, and a length of 0 runs no steps and returns 0. A short final
        // block uses up a whole counter value, so every call except the last of a stream must pass
        // a multiple of 16. Example: offset 0 and length 40 give blocks of 16, 16 and 8 bytes and
        // advance the counter by 3.
        for(int i = offset; i < offset + length; i += 16) {
            int blockLength = (i + 16 <= offset + length) ? 16 : offset + length - i;

            // The MAC must see the ciphertext, so it is updated before the XOR below overwrites
            // these bytes in place.
            try {
                ((Mac) macHolder.mac).update(data, i, blockLength);
            } catch(IllegalStateException e) {
                // An uninitialised Mac throws IllegalStateException, which is rethrown as an
                // unchecked exception, not as a ZipException.
                throw new RuntimeException(e);
            }

            // Writes the counter least-significant byte first, then twelve zero bytes; for
            // example, counter 258 gives the bytes 02 01 00 00.
            counterBlock[0] = (byte) counter;
            counterBlock[1] = (byte) (counter >> 8);
            counterBlock[2] = (byte) (counter >> 16);
            counterBlock[3] = (byte) (counter >> 24);
            for(int c = 4; c <= 15; c++) {
                counterBlock[c] = (byte) 0;
            }

            // Encrypt the counter block with AES to produce the keystream block
            AesEngine engine = this.engine;
            int[][] workingKey = engine.workingKey;
            // A null key means the engine was never initialised; this check and the two length
            // checks throw ZipException.
            if(workingKey == null) {
                throw new ZipException("AES engine not initialised");
            }
            if(16 > counterBlock.length) {
                throw new ZipException("input buffer too short");
            }
            if(16 > keystream.length) {
                throw new ZipException("output buffer too short");
            }

            // Packs the block into four little-endian words; the top byte needs no 0xff mask
            // because << 24 shifts its sign bits out.
            engine.state0 = (counterBlock[0] & 0xff) | (counterBlock[1] & 0xff) << 8
                    | (counterBlock[2] & 0xff) << 16 | counterBlock[3] << 24;
            engine.state1 = (counterBlock[4] & 0xff) | (counterBlock[5] & 0xff) << 8
                    | (counterBlock[6] & 0xff) << 16 | counterBlock[7] << 24;
            engine.state2 = (counterBlock[8] & 0xff) | (counterBlock[9] & 0xff) << 8
                    | (counterBlock[10] & 0xff) << 16 | counterBlock[11] << 24;
            engine.state3 = (counterBlock[12] & 0xff) | (counterBlock[13] & 0xff) << 8
                    | (counterBlock[14] & 0xff) << 16 | counterBlock[15] << 24;

            int[] firstKey = workingKey[0];
            engine.state0 = engine.state0 ^ firstKey[0];
            engine.state1 = firstKey[1] ^ engine.state1;
            engine.state2 = engine.state2 ^ firstKey[2];
            engine.state3 = engine.state3 ^ firstKey[3];

            // Each loop pass does two full rounds, using keys round and round + 1. With 10 rounds
            // the passes use keys 1-2, 3-4, 5-6 and 7-8, then round is 9; the full round below
            // uses key 9 and the final round uses key 10. With 12 or 14 rounds the same pattern
            // ends on key 12 or 14, so workingKey needs rounds + 1 entries.
            int round = 1;
            int[] table = AesEngine.table;
            while(round < engine.rounds - 1) {
                int r0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
                int r1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
                int r2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
                int r3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];
                int nextRound = round + 1;
                engine.state0 = table[r0 & 0xff] ^ AesEngine.shift(table[r1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[r2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[r3 >> 24 & 0xff], 8) ^ workingKey[nextRound][0];
                engine.state1 = table[r1 & 0xff] ^ AesEngine.shift(table[r2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[r3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[r0 >> 24 & 0xff], 8) ^ workingKey[nextRound][1];
                engine.state2 = table[r2 & 0xff] ^ AesEngine.shift(table[r3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[r0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[r1 >> 24 & 0xff], 8) ^ workingKey[nextRound][2];
                int s3 = table[r3 & 0xff] ^ AesEngine.shift(table[r0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[r1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[r2 >> 24 & 0xff], 8);
                round += 2;
                engine.state3 = s3 ^ workingKey[nextRound][3];
            }

            // One more full round with key round, which leaves only the S-box round below.
            int r0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
            int r1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
            int r2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
            int r3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];

            // Final round: S-box substitution without the mix step
            byte[] sbox = AesEngine.sbox;
            int[] lastKey = workingKey[round + 1];
            int out0 = (sbox[r0 & 0xff] & 0xff) ^ (sbox[r1 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[r2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[r3 >> 24 & 0xff] << 24 ^ lastKey[0];
            engine.state0 = out0;
            int out1 = (sbox[r1 & 0xff] & 0xff) ^ (sbox[r2 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[r3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[r0 >> 24 & 0xff] << 24 ^ lastKey[1];
            engine.state1 = out1;
            int out2 = (sbox[r2 & 0xff] & 0xff) ^ (sbox[r3 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[r0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[r1 >> 24 & 0xff] << 24 ^ lastKey[2];
            engine.state2 = out2;
            int out3 = (sbox[r3 & 0xff] & 0xff) ^ (sbox[r0 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[r1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[r2 >> 24 & 0xff] << 24 ^ lastKey[3];
            engine.state3 = out3;

            // Unpacks the words into bytes in the same little-endian order used for the input.
            keystream[0] = (byte) out0;
            keystream[1] = (byte) (out0 >> 8);
            keystream[2] = (byte) (out0 >> 16);
            keystream[3] = (byte) (out0 >> 24);
            keystream[4] = (byte) out1;
            keystream[5] = (byte) (out1 >> 8);
            keystream[6] = (byte) (out1 >> 16);
            keystream[7] = (byte) (out1 >> 24);
            keystream[8] = (byte) out2;
            keystream[9] = (byte) (out2 >> 8);
            keystream[10] = (byte) (out2 >> 16);
            keystream[11] = (byte) (out2 >> 24);
            keystream[12] = (byte) out3;
            keystream[13] = (byte) (out3 >> 8);
            keystream[14] = (byte) (out3 >> 16);
            keystream[15] = (byte) (out3 >> 24);

            // Only blockLength keystream bytes are used; the rest of a short block's keystream is
            // discarded.
            for(int j = 0; j < blockLength; j++) {
                data[i + j] ^= keystream[j];
            }
            // Past Integer.MAX_VALUE the counter wraps to negative, and its low 32 bits keep
            // counting modulo 2^32.
            counter++;
        }
        // Always reports the full requested length.
        return length;
    }
}
