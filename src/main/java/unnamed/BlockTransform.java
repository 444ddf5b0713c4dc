package unnamed;

/**
 * One circuit round over the CipherState that its implementation was built with. The two byte
 * arrays are part of the signature only; the rounds neither read nor write them.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
