/*
 * Runs one fixed sequence of AND, AND-NOT, OR and XOR steps over the numbered words of a
 * CipherState, rewriting many of them in place on each call to processBlock. The constructor keeps
 * a reference to one state object, and processBlock reads and writes only that object's words.
 * Each step is a bitwise operation with no shifts, carries or table lookups, so every bit position
 * is computed on its own, and a word carries as many parallel lanes as it has bits. Later steps
 * read values that earlier steps wrote, so the order of the statements is part of the result. A
 * second call starts from the already rewritten words, not from the first call's inputs.
 */
package unnamed;

// Bitsliced boolean circuit that updates the shared state words in place; the byte arrays are not read.
final class BitsliceRoundFunction implements BlockTransform {
    /**
     * The only data the transform touches; it is final and set once, and is held by reference, so
     * every word rewritten here is seen by any other code holding the same CipherState object.
     */
    private final CipherState state;

    /**
     * Stores the reference without a check; with null, the first field access in processBlock
     * would throw NullPointerException.
     */
    BitsliceRoundFunction(CipherState state) {
        this.state = state;
    }

    /**
     * Produces its result only as changes to the state words. Words written with a plain
     * assignment that ignores their old value act as scratch; words updated with ^= keep their
     * prior value and fold in a newly computed function. Those updated words then steer the next
     * group of steps. A scratch word can also hold an input at the start, so after the call some
     * words no longer hold what they held on entry.
     */
    @Override
    public final void processBlock(byte[] plaintext, byte[] ciphertext) {
        // Builds w67 = ((w67 & ~w34) ^ w139 | w105) ^ w69 one operation at a time. For a lane with
        // w67=1, w34=0, w139=1, w105=0, w69=1: 1 & 1 = 1, then 1 ^ 1 = 0, then 0 | 0 = 0, then 0 ^
        // 1 = 1.
        state.w67 &= ~state.w34;
        state.w67 ^= state.w139;
        state.w67 |= state.w105;
        state.w67 ^= state.w69;
        // Two-level fold: w64 takes w67, and w45 takes the new w64. Later steps read w45 (w78 =
        // w45 ^ w29 and the w45 & ~w29 masks), so this update has to come before them.
        state.w64 ^= state.w67;
        state.w45 ^= state.w64;
        // Same pattern of alternating OR and XOR steps, ending in w43. w43 is read only much
        // later, as a mask near the end of the method.
        state.w114 |= state.w2;
        state.w114 ^= state.w94;
        state.w114 |= state.w34;
        state.w114 ^= state.w152;
        state.w96 ^= state.w114;
        state.w96 &= state.w10;
        state.w96 ^= state.w141;
        state.w43 ^= state.w96;
        // w30 is updated from the old w116 and w78 before w78 is reused as scratch. Nearly every
        // step in the next block reads this new w30.
        state.w78 ^= state.w116;
        state.w30 ^= state.w78;
        // w78 becomes w30 & w0. Then w152 = w0 & ~w78 reduces to w0 & ~w30. For a lane with w30=0
        // and w0=1: w78=0, so w152=1. For a lane with w30=1 and w0=1: w78=1, so w152=0.
        state.w78 = state.w30 & state.w0;
        state.w116 = state.w62 & ~state.w78;
        state.w96 = state.w62 & state.w78;
        // Recomputes w62 & w78, then keeps only the lanes of w54 not covered by it, so w141 = w54
        // & ~(w62 & w78).
        state.w141 = state.w62 & state.w78;
        state.w141 = state.w54 & ~state.w141;
        state.w114 = state.w54 & state.w78;
        state.w152 = state.w0 & ~state.w78;
        // w94, w64, w67 and the new w152 all start from the same value, w62 & ~w152, and then
        // diverge. w152 is overwritten last because the three steps before it still read its old
        // value.
        state.w94 = state.w62 & ~state.w152;
        state.w64 = state.w62 & ~state.w152;
        state.w64 ^= state.w30;
        state.w67 = state.w62 & ~state.w152;
        state.w67 ^= state.w78;
        state.w67 |= state.w54;
        state.w152 = state.w62 & ~state.w152;
        // This branch depends only on w30 and on words the earlier steps have not changed. The
        // first w69 is folded into w139 before w69 is reassigned, so the two assignments to w69
        // cannot swap places.
        state.w69 = state.w30 | state.w160;
        state.w69 ^= state.w163;
        state.w69 ^= state.w38;
        state.w139 = state.w108 & ~state.w30;
        state.w139 &= state.w38;
        state.w139 ^= state.w163;
        state.w139 &= ~state.w6;
        state.w139 ^= state.w69;
        state.w69 = state.w160 & ~state.w30;
        state.w69 ^= state.w59;
        state.w69 &= state.w38;
        // w97 = w30 | w0 is scratch for this run of steps. It is replaced by w116 ^ w54 once w116
        // has absorbed it.
        state.w97 = state.w30 | state.w0;
        state.w87 = state.w62 & ~state.w97;
        state.w87 ^= state.w97;
        state.w87 = state.w54 & ~state.w87;
        state.w111 = state.w62 & state.w97;
        state.w111 ^= state.w30;
        state.w114 ^= state.w111;
        state.w114 |= state.w38;
        state.w111 = state.w54 & state.w111;
        state.w162 = state.w97 | state.w54;
        state.w116 ^= state.w97;
        state.w97 = state.w116 ^ state.w54;
        // w18 = w30 & ~w0, the mirror of w152's starting value. It feeds w152, w130 and w96, and
        // is then narrowed by w62.
        state.w18 = state.w30 & ~state.w0;
        state.w152 ^= state.w18;
        state.w152 &= ~state.w54;
        state.w152 ^= state.w153;
        state.w130 = state.w18 ^ state.w62;
        state.w111 ^= state.w130;
        state.w130 = state.w18 & ~state.w54;
        state.w130 ^= state.w116;
        state.w130 |= state.w38;
        state.w96 ^= state.w18;
        state.w116 = state.w62 & state.w18;
        state.w116 ^= state.w78;
        state.w116 = state.w54 & ~state.w116;
        state.w116 ^= state.w96;
        state.w116 &= ~state.w38;
        state.w116 ^= state.w97;
        state.w18 &= state.w62;
        // w97 can be reused here because its last value was consumed when w116 took it. It now
        // holds w30 ^ w0 for the w18, w96 and w99 steps that follow.
        state.w97 = state.w30 ^ state.w0;
        state.w18 ^= state.w97;
        state.w67 ^= state.w18;
        state.w67 &= ~state.w38;
        state.w96 = state.w62 & state.w97;
        state.w96 ^= state.w78;
        state.w99 = state.w62 & ~state.w97;
        state.w99 ^= state.w78;
        // The first two steps give w60 & w30: for w60=1, w30=1 the result is 0 ^ 1 = 1, and for
        // w60=1, w30=0 it is 1 ^ 1 = 0. After the later masks, every lane with w6=1 ends as w30
        // before w14 & ~w78 is taken.
        state.w78 = state.w60 & ~state.w30;
        state.w78 ^= state.w60;
        state.w78 &= state.w38;
        state.w78 ^= state.w30;
        state.w78 &= ~state.w6;
        state.w78 ^= state.w30;
        state.w78 = state.w14 & ~state.w78;
        // w147 = w0 & ~w30. It is read repeatedly in the steps up to w94, so it must stay
        // untouched until then.
        state.w147 = state.w0 & ~state.w30;
        state.w144 = state.w62 & state.w147;
        state.w66 = state.w54 & ~state.w144;
        state.w66 ^= state.w64;
        state.w66 |= state.w38;
        state.w66 ^= state.w111;
        state.w144 = state.w54 & state.w144;
        state.w144 ^= state.w99;
        // w99 is rebuilt from w62 & w147 twice. The first result has been folded into w141 before
        // the second one overwrites it.
        state.w99 = state.w62 & state.w147;
        state.w99 ^= state.w97;
        state.w141 ^= state.w99;
        state.w141 |= state.w38;
        state.w99 = state.w62 & state.w147;
        state.w99 ^= state.w147;
        state.w99 = state.w54 & state.w99;
        state.w99 ^= state.w18;
        state.w130 ^= state.w99;
        // After masking with w46 the result lands in w121. The next three steps read the new w121
        // at once: they widen w161, clear lanes of w76, and rebuild w130 as w121 | w157.
        state.w130 &= state.w46;
        state.w130 ^= state.w66;
        state.w121 ^= state.w130;
        state.w161 |= state.w121;
        state.w76 &= ~state.w121;
        state.w130 = state.w121 | state.w157;
        state.w66 = state.w54 & state.w147;
        state.w66 ^= state.w153;
        state.w66 &= ~state.w38;
        state.w66 ^= state.w144;
        // The final value of this chain is folded into w9. The block that follows is driven by the
        // new w9 together with w134, w115 and w89.
        state.w66 = state.w46 & ~state.w66;
        state.w66 ^= state.w116;
        state.w9 ^= state.w66;
        // w116 and w144 start from the same value, w9 & w134 & ~w115, and are completed along
        // separate paths.
        state.w66 = state.w9 & state.w134;
        state.w116 = state.w66 & ~state.w115;
        state.w144 = state.w66 & ~state.w115;
        state.w137 ^= state.w66;
        state.w66 = state.w9 & ~state.w134;
        state.w153 = state.w66 & ~state.w115;
        state.w153 ^= state.w66;
        // w99 = (w9 & ~w134) ^ w115. It splits w89 into w18 = w89 & ~w99 and the base of w97.
        state.w99 = state.w66 ^ state.w115;
        state.w18 = state.w89 & ~state.w99;
        state.w97 = state.w89 & state.w99;
        state.w97 ^= state.w137;
        state.w66 &= state.w89;
        state.w66 ^= state.w153;
        // w153 = w134 ^ w9 is folded into w151. The old w151 is an input here, so w151 must not be
        // reassigned before this point.
        state.w153 = state.w134 ^ state.w9;
        state.w137 = state.w153 & ~state.w89;
        state.w151 ^= state.w153;
        state.w111 = state.w89 & state.w151;
        state.w64 = state.w89 & ~state.w151;
        state.w64 ^= state.w9;
        // w74 = w134 | w9, and w124 = w74 & ~w9 reduces to w134 & ~w9. For w134=1, w9=0 that gives
        // 1, and with w9=1 it gives 0.
        state.w74 = state.w134 | state.w9;
        state.w124 = state.w74 & ~state.w9;
        state.w143 = state.w89 | state.w124;
        state.w143 ^= state.w99;
        // w124 is taken from the freshly updated w164 before w164 itself is narrowed by w89. Both
        // then differ from the combined value by only one term.
        state.w164 ^= state.w124;
        state.w124 = state.w164 & state.w89;
        state.w124 ^= state.w9;
        state.w164 &= state.w89;
        state.w116 ^= state.w74;
        state.w164 ^= state.w116;
        state.w86 ^= state.w74;
        state.w86 &= ~state.w89;
        state.w116 = state.w9 & ~state.w115;
        state.w116 ^= state.w134;
        state.w116 &= ~state.w89;
        state.w116 ^= state.w151;
        state.w151 = state.w134 & ~state.w9;
        state.w144 ^= state.w151;
        state.w18 ^= state.w144;
        state.w144 = state.w151 & ~state.w115;
        state.w144 ^= state.w74;
        state.w111 ^= state.w144;
        state.w137 ^= state.w144;
        state.w151 &= ~state.w115;
        state.w151 ^= state.w9;
        state.w158 ^= state.w151;
        // w151 is rebuilt from w9 ^ w115 widened by w89. It is finished further down by clearing
        // the lanes of w96.
        state.w151 = state.w9 ^ state.w115;
        state.w151 = state.w89 | state.w151;
        state.w151 ^= state.w153;
        // Completes w67, whose pieces were set in the first block, by folding in a function of
        // w147, w54 and w96.
        state.w94 ^= state.w147;
        state.w94 &= state.w54;
        state.w94 ^= state.w96;
        state.w67 ^= state.w94;
        // Acts as a per-lane select on w38: (w126 ^ w30) & ~w38 ^ w126 gives w126 where w38=1 and
        // w30 where w38=0. The OR with w6 then forces those lanes to 1.
        state.w94 = state.w126 ^ state.w30;
        state.w94 &= ~state.w38;
        state.w94 ^= state.w126;
        state.w94 |= state.w6;
        // w126 is free to reuse after the select above. It now holds w60 & ~w30, which goes into
        // w65 and into the chain that builds w96.
        state.w126 = state.w60 & ~state.w30;
        state.w65 ^= state.w126;
        state.w65 |= state.w6;
        state.w96 = state.w126 & state.w38;
        state.w96 ^= state.w163;
        state.w96 |= state.w6;
        state.w96 ^= state.w126;
        state.w96 = state.w14 & state.w96;
        state.w96 ^= state.w139;
        // w96 is the last result of this chain and is not folded anywhere itself. It drives the
        // next group of steps, which split w41, w57 and w3 by its lanes.
        state.w96 ^= state.w33;
        state.w164 &= ~state.w96;
        state.w164 ^= state.w137;
        // w137 = w96 & ~w41, and w139 keeps its lanes that are also in w57. Then w137 ^ w57 is
        // folded into w13.
        state.w137 = state.w96 & ~state.w41;
        state.w139 = state.w57 & state.w137;
        state.w137 ^= state.w57;
        state.w13 ^= state.w137;
        state.w158 |= state.w96;
        state.w137 = state.w41 | state.w96;
        state.w126 = state.w57 & ~state.w137;
        state.w126 ^= state.w96;
        state.w126 &= state.w3;
        state.w163 = state.w57 & state.w137;
        state.w147 = state.w57 & ~state.w137;
        state.w153 = state.w3 & ~state.w147;
        state.w153 ^= state.w128;
        state.w128 = state.w137 & ~state.w96;
        state.w144 = state.w137 ^ state.w57;
        state.w74 = state.w3 | state.w144;
        // w131 reads its own prior value, so this step is the last point at which the input w131
        // is still visible.
        state.w131 = state.w137 ^ state.w131;
        state.w126 ^= state.w131;
        state.w131 = state.w96 & state.w41;
        state.w99 = state.w3 | state.w131;
        state.w100 = state.w131 ^ state.w57;
        state.w100 ^= state.w3;
        state.w138 = state.w96 & ~state.w131;
        state.w139 ^= state.w138;
        state.w72 = state.w138 ^ state.w72;
        state.w72 = state.w3 | state.w72;
        state.w72 = state.w57 ^ state.w72;
        state.w150 ^= state.w138;
        state.w138 = state.w3 & ~state.w150;
        // w106 = w41 ^ w96. w163, w155 and the final w106 each mix it with w57 and w3 in a
        // different way.
        state.w106 = state.w41 ^ state.w96;
        state.w163 ^= state.w106;
        state.w163 = state.w3 | state.w163;
        state.w155 = state.w57 & state.w106;
        state.w155 ^= state.w131;
        state.w155 &= ~state.w3;
        state.w155 ^= state.w150;
        state.w150 = state.w57 & state.w106;
        state.w150 ^= state.w128;
        state.w150 = state.w3 & ~state.w150;
        state.w106 = state.w57 & ~state.w106;
        state.w106 ^= state.w137;
        state.w106 = state.w3 | state.w106;
        state.w106 = state.w147 ^ state.w106;
        // w79 folds w96 into its own prior value and then into w163 and w127.
        state.w79 = state.w96 ^ state.w79;
        state.w163 ^= state.w79;
        state.w127 = state.w79 ^ state.w127;
        // Each of w124, w18, w64, w111 and w86 finishes a value begun in the w9 block, using
        // either x & ~w96 or w96 | x before XORing in a second term. These steps must come after
        // both blocks.
        state.w124 = state.w96 | state.w124;
        state.w124 = state.w66 ^ state.w124;
        state.w66 = state.w3 & ~state.w96;
        state.w66 ^= state.w139;
        state.w18 = state.w18 & ~state.w96;
        state.w18 = state.w97 ^ state.w18;
        state.w64 = state.w64 & ~state.w96;
        state.w64 = state.w151 ^ state.w64;
        state.w151 = state.w57 & ~state.w96;
        state.w151 ^= state.w96;
        state.w150 ^= state.w151;
        state.w151 = state.w3 | state.w151;
        state.w111 = state.w111 & ~state.w96;
        state.w111 = state.w116 ^ state.w111;
        state.w86 = state.w96 | state.w86;
        state.w86 = state.w143 ^ state.w86;
        // Separate branch on w75, w59, w108, w160, w38 and w6. Part of it is folded into w71, and
        // the rest goes into w59.
        state.w143 = state.w75 & ~state.w30;
        state.w143 = state.w59 ^ state.w143;
        state.w59 = state.w143 & state.w38;
        state.w71 ^= state.w143;
        state.w143 = state.w108 & ~state.w30;
        state.w143 = state.w160 ^ state.w143;
        state.w59 = state.w143 ^ state.w59;
        state.w59 = state.w6 | state.w59;
        state.w75 = state.w75 & ~state.w30;
        state.w75 = state.w108 ^ state.w75;
        state.w75 &= state.w38;
        // w160 is reused as w30 ^ w62 only after its input value was last read. It feeds w162,
        // w141 and w87, which end in w11 and later in w61.
        state.w160 = state.w30 ^ state.w62;
        state.w162 ^= state.w160;
        state.w141 = state.w162 ^ state.w141;
        state.w87 = state.w160 ^ state.w87;
        state.w114 = state.w87 ^ state.w114;
        state.w114 = state.w46 & ~state.w114;
        state.w114 = state.w67 ^ state.w114;
        state.w11 ^= state.w114;
        // w114 = (w30 | w60) ^ w92. It is folded into w69 and into w75, and the w14 & ~w75 mask
        // that follows depends on both.
        state.w114 = state.w30 | state.w60;
        state.w114 = state.w92 ^ state.w114;
        state.w69 ^= state.w114;
        state.w75 = state.w114 ^ state.w75;
        state.w59 = state.w75 ^ state.w59;
        state.w75 = state.w30 | state.w60;
        state.w75 = state.w22 ^ state.w75;
        state.w75 &= ~state.w38;
        state.w75 |= state.w6;
        state.w75 = state.w69 ^ state.w75;
        state.w75 = state.w14 & ~state.w75;
        // Combines w69, w94 and w78 into w29. The next block keys on that new w29.
        state.w69 = state.w30 | state.w108;
        state.w69 &= state.w38;
        state.w69 = state.w143 ^ state.w69;
        state.w94 = state.w69 ^ state.w94;
        state.w78 = state.w94 ^ state.w78;
        state.w29 ^= state.w78;
        // w78 = w45 ^ w29 uses the w45 updated at the top of the method.
        state.w78 = state.w45 ^ state.w29;
        // The first w73 = w95 & ~w121 is read from w95 before w95 becomes w121 & ~w95, so the two
        // never share a lane. For w95=1, w121=0: w73=1, w95=0. For w95=0, w121=1: w73=0, w95=1.
        state.w95 |= state.w29;
        state.w95 = state.w73 ^ state.w95;
        state.w73 = state.w95 & ~state.w121;
        state.w95 = state.w121 & ~state.w95;
        // w113 is folded into both halves of that split, so w34 takes the w73 side and w149 the
        // w95 side.
        state.w113 &= ~state.w29;
        state.w113 = state.w110 ^ state.w113;
        state.w73 ^= state.w113;
        state.w34 ^= state.w73;
        state.w95 ^= state.w113;
        state.w149 ^= state.w95;
        // Same split of w145 against w121. Both halves then take w107 and end in w62 and w52.
        state.w145 &= ~state.w29;
        state.w145 = state.w85 ^ state.w145;
        state.w85 = state.w145 & ~state.w121;
        state.w145 = state.w121 & ~state.w145;
        // w113 and w73 start equal, w45 & ~w29 & ~w37, and are completed later by different terms.
        state.w95 = state.w45 & ~state.w29;
        state.w113 = state.w95 & ~state.w37;
        state.w73 = state.w95 & ~state.w37;
        state.w110 = state.w45 & state.w29;
        state.w94 = state.w29 & ~state.w110;
        state.w69 = state.w37 | state.w94;
        // (w29 | w45) & ~w29 reduces to w45 & ~w29. For w45=1, w29=0 it gives 1, and it gives 0
        // wherever w29=1.
        state.w143 = state.w29 | state.w45;
        state.w143 &= ~state.w29;
        state.w107 = state.w29 | state.w107;
        state.w107 = state.w120 ^ state.w107;
        state.w85 ^= state.w107;
        state.w62 ^= state.w85;
        state.w145 ^= state.w107;
        state.w52 ^= state.w145;
        state.w145 = state.w29 & ~state.w45;
        // w122 and w68 carry w30 and w152 into a value masked by w38 and w46, which is folded into
        // w61.
        state.w122 = state.w30 ^ state.w122;
        state.w68 ^= state.w122;
        state.w68 &= ~state.w38;
        state.w68 = state.w152 ^ state.w68;
        state.w68 = state.w46 & state.w68;
        state.w68 = state.w141 ^ state.w68;
        state.w61 ^= state.w68;
        // This block is keyed by the new w61 with w15, w31, w23, w7 and w39. Its results go into
        // w50, w54 and w32, and w122 is rebuilt.
        state.w68 = state.w31 | state.w61;
        state.w141 = state.w15 & ~state.w61;
        state.w152 = state.w15 & ~state.w61;
        state.w122 = state.w15 & state.w61;
        state.w122 = state.w31 & ~state.w122;
        state.w133 ^= state.w61;
        // w107 = w61 & ~w23, so w120 = w61 & ~w107 equals w61 & w23. For w61=1, w23=1: w107=0 and
        // w120=1. For w61=1, w23=0: w107=1 and w120=0.
        state.w107 = state.w61 & ~state.w23;
        state.w85 = state.w15 & state.w107;
        state.w120 = state.w61 & ~state.w107;
        state.w114 = state.w31 & ~state.w120;
        state.w92 = state.w15 & ~state.w107;
        state.w92 ^= state.w107;
        state.w67 = state.w61 & state.w23;
        state.w87 = state.w67 ^ state.w15;
        state.w68 ^= state.w87;
        state.w87 &= state.w31;
        state.w160 = state.w15 & state.w61;
        state.w162 = state.w15 & ~state.w61;
        state.w162 &= state.w31;
        state.w162 = state.w140 ^ state.w162;
        state.w162 = state.w7 & ~state.w162;
        state.w140 = state.w15 & ~state.w61;
        state.w140 = state.w107 ^ state.w140;
        state.w107 = state.w15 & state.w61;
        state.w107 = state.w67 ^ state.w107;
        state.w116 = state.w107 & state.w31;
        state.w97 = state.w107 & ~state.w31;
        state.w97 ^= state.w107;
        state.w97 = state.w7 & state.w97;
        state.w97 = state.w39 | state.w97;
        state.w107 = state.w15 & state.w61;
        state.w139 = state.w15 & ~state.w61;
        state.w139 = state.w67 ^ state.w139;
        state.w139 &= state.w31;
        state.w139 = state.w133 ^ state.w139;
        state.w139 = state.w7 & state.w139;
        // w133 = w23 ^ w61 replaces its earlier value only after that value was folded into w139.
        state.w133 = state.w23 ^ state.w61;
        state.w107 = state.w133 ^ state.w107;
        state.w107 &= ~state.w31;
        state.w107 = state.w140 ^ state.w107;
        state.w67 = state.w15 & ~state.w133;
        state.w67 &= state.w31;
        state.w141 = state.w133 ^ state.w141;
        state.w116 = state.w141 ^ state.w116;
        state.w116 = state.w7 & state.w116;
        state.w116 = state.w68 ^ state.w116;
        state.w87 = state.w133 ^ state.w87;
        state.w136 = state.w87 ^ state.w136;
        state.w87 = state.w61 & ~state.w110;
        // w133 is reassigned again to w23 & ~w61 and seeds w68, w152 and w85.
        state.w133 = state.w23 & ~state.w61;
        state.w68 = state.w31 & ~state.w133;
        state.w68 = state.w140 ^ state.w68;
        state.w68 = state.w7 & state.w68;
        state.w152 = state.w133 ^ state.w152;
        state.w140 = state.w31 & ~state.w152;
        state.w140 = state.w120 ^ state.w140;
        state.w68 = state.w140 ^ state.w68;
        // The AND-NOT with w39 drops the lanes where w39=1 before w116 is XORed in and the result
        // goes to w50.
        state.w68 &= ~state.w39;
        state.w68 = state.w116 ^ state.w68;
        state.w50 ^= state.w68;
        state.w152 = state.w31 & ~state.w152;
        state.w152 = state.w92 ^ state.w152;
        state.w162 = state.w152 ^ state.w162;
        state.w152 = state.w133 | state.w61;
        state.w160 = state.w152 ^ state.w160;
        state.w122 = state.w160 ^ state.w122;
        state.w122 = state.w7 & state.w122;
        state.w122 = state.w114 ^ state.w122;
        state.w122 |= state.w39;
        // w122 takes w136 and then w28 but is not folded into another word. The w60, w6 and w88
        // steps much later read it.
        state.w122 = state.w136 ^ state.w122;
        state.w122 ^= state.w28;
        state.w85 = state.w152 ^ state.w85;
        state.w67 = state.w85 ^ state.w67;
        state.w139 = state.w67 ^ state.w139;
        state.w139 &= ~state.w39;
        state.w139 = state.w162 ^ state.w139;
        state.w54 ^= state.w139;
        state.w139 = state.w15 & state.w133;
        state.w139 = state.w133 ^ state.w139;
        state.w139 = state.w7 & ~state.w139;
        state.w139 = state.w107 ^ state.w139;
        state.w97 ^= state.w139;
        state.w32 ^= state.w97;
        // The result is folded into w55, which then clears lanes of w48 and replaces w91 with w55
        // & ~w91.
        state.w108 = state.w108 & ~state.w30;
        state.w108 = state.w60 ^ state.w108;
        state.w108 &= state.w38;
        state.w108 |= state.w6;
        state.w108 = state.w71 ^ state.w108;
        state.w75 = state.w108 ^ state.w75;
        state.w55 ^= state.w75;
        state.w48 &= ~state.w55;
        state.w91 = state.w55 & ~state.w91;
        // w75 = w38 & ~(w30 | w60) completes w65, which is masked by w14, combined with w59 and
        // folded into w51.
        state.w75 = state.w30 | state.w60;
        state.w75 = state.w38 & ~state.w75;
        state.w65 ^= state.w75;
        state.w65 = state.w14 & state.w65;
        state.w65 = state.w59 ^ state.w65;
        state.w51 ^= state.w65;
        state.w142 ^= state.w51;
        // Splits w51 by w5, w27 and w121 into many scratch values. Most are finished only once w35
        // is known, near the end.
        state.w65 = state.w5 | state.w51;
        state.w59 = state.w27 | state.w65;
        state.w59 = state.w121 | state.w59;
        state.w65 = state.w27 | state.w65;
        state.w75 = state.w51 & ~state.w5;
        state.w108 = state.w75 & ~state.w27;
        state.w71 = state.w75 & ~state.w121;
        state.w97 = state.w75 ^ state.w27;
        state.w97 ^= state.w121;
        state.w139 = state.w51 & ~state.w75;
        state.w107 = state.w121 | state.w139;
        state.w107 = state.w51 ^ state.w107;
        state.w133 = state.w139 ^ state.w27;
        state.w133 &= ~state.w121;
        state.w133 = state.w157 ^ state.w133;
        state.w65 = state.w139 ^ state.w65;
        state.w65 &= ~state.w121;
        state.w65 = state.w51 ^ state.w65;
        state.w139 = state.w75 & ~state.w27;
        state.w157 = state.w27 | state.w75;
        state.w76 = state.w157 ^ state.w76;
        state.w157 = state.w51 & ~state.w27;
        // w162 = w51 & w5 and w67 = w5 ^ w51 together give w161 through w85.
        state.w162 = state.w51 & state.w5;
        state.w67 = state.w5 ^ state.w51;
        state.w85 = state.w67 & ~state.w27;
        state.w85 = state.w162 ^ state.w85;
        state.w161 = state.w85 ^ state.w161;
        state.w85 = state.w67 & ~state.w27;
        state.w85 = state.w75 ^ state.w85;
        state.w157 = state.w67 ^ state.w157;
        state.w157 = state.w121 | state.w157;
        state.w75 = state.w5 & ~state.w51;
        state.w162 = state.w27 | state.w75;
        state.w162 = state.w67 ^ state.w162;
        state.w157 = state.w162 ^ state.w157;
        state.w162 = state.w27 | state.w75;
        state.w162 = state.w5 ^ state.w162;
        state.w152 = state.w121 | state.w162;
        state.w71 = state.w162 ^ state.w71;
        state.w162 = state.w75 | state.w51;
        state.w136 = state.w162 & ~state.w27;
        state.w130 = state.w136 ^ state.w130;
        state.w59 = state.w136 ^ state.w59;
        state.w136 = state.w162 & ~state.w27;
        state.w136 = state.w51 ^ state.w136;
        state.w152 = state.w136 ^ state.w152;
        state.w136 = state.w162 & ~state.w27;
        state.w136 = state.w67 ^ state.w136;
        state.w136 = state.w121 | state.w136;
        state.w139 = state.w162 ^ state.w139;
        state.w136 = state.w139 ^ state.w136;
        state.w139 = state.w75 & ~state.w27;
        state.w139 = state.w67 ^ state.w139;
        state.w139 = state.w121 | state.w139;
        state.w139 = state.w142 ^ state.w139;
        state.w108 = state.w75 ^ state.w108;
        state.w108 = state.w108 ^ state.w121;
        // Starts a chain from the prior w1, w17, w25 and w33. The result goes through w80 into
        // w12.
        state.w1 = state.w17 & ~state.w1;
        state.w25 = state.w1 & ~state.w25;
        state.w25 = state.w33 & ~state.w25;
        state.w80 = state.w25 ^ state.w80;
        state.w80 |= state.w63;
        state.w80 = state.w103 ^ state.w80;
        state.w12 ^= state.w80;
        // Expands the new w12 against w4, w101, w36, w112, w146, w20 and w28. It yields w80, w70,
        // w129 and w77.
        state.w80 = state.w12 & ~state.w101;
        state.w80 &= ~state.w36;
        state.w103 = state.w12 & state.w4;
        state.w103 = state.w20 ^ state.w103;
        state.w25 = state.w4 ^ state.w12;
        state.w33 = state.w12 & ~state.w112;
        state.w33 = state.w112 ^ state.w33;
        state.w33 |= state.w36;
        state.w1 = state.w12 & state.w4;
        state.w1 = state.w70 ^ state.w1;
        state.w70 = state.w12 & ~state.w146;
        state.w70 = state.w112 ^ state.w70;
        state.w17 = state.w70 | state.w36;
        state.w17 = state.w25 ^ state.w17;
        state.w70 |= state.w36;
        state.w70 = state.w1 ^ state.w70;
        state.w70 |= state.w28;
        state.w1 = state.w12 & ~state.w20;
        state.w1 = state.w98 ^ state.w1;
        state.w33 = state.w1 ^ state.w33;
        state.w104 = state.w12 & state.w104;
        state.w104 |= state.w36;
        state.w1 = state.w12 & ~state.w4;
        state.w1 = state.w146 ^ state.w1;
        state.w104 = state.w1 ^ state.w104;
        state.w70 = state.w104 ^ state.w70;
        state.w129 = state.w12 & ~state.w129;
        state.w129 = state.w101 ^ state.w129;
        state.w80 = state.w129 ^ state.w80;
        state.w129 = state.w12 & ~state.w146;
        state.w129 &= ~state.w36;
        state.w129 = state.w103 ^ state.w129;
        state.w129 &= ~state.w28;
        state.w129 = state.w17 ^ state.w129;
        state.w146 = state.w12 & state.w146;
        state.w146 = state.w112 ^ state.w146;
        state.w77 = state.w146 ^ state.w77;
        state.w77 |= state.w28;
        state.w77 = state.w33 ^ state.w77;
        // w77 and w70 are combined through w58 and folded into w63, which drives the next block.
        state.w33 = state.w58 & ~state.w77;
        state.w33 = state.w70 ^ state.w33;
        state.w63 ^= state.w33;
        state.w33 = state.w31 & ~state.w63;
        state.w112 = state.w39 & ~state.w33;
        state.w17 = state.w33 ^ state.w39;
        state.w17 &= ~state.w55;
        state.w103 = state.w39 & state.w33;
        state.w103 &= ~state.w55;
        state.w103 = state.w33 ^ state.w103;
        state.w101 = state.w31 & ~state.w33;
        state.w104 = state.w39 & ~state.w101;
        state.w104 = state.w101 ^ state.w104;
        state.w101 = state.w39 & ~state.w101;
        state.w101 |= state.w55;
        state.w1 = state.w39 & ~state.w33;
        // w98 = w63 ^ w31. Its lanes are masked by w39 and w55 to build w25, w142, w67, w112 and
        // w101.
        state.w98 = state.w63 ^ state.w31;
        state.w25 = state.w39 & state.w98;
        state.w25 = state.w33 ^ state.w25;
        state.w142 = state.w39 & state.w98;
        state.w67 = state.w98 ^ state.w39;
        state.w67 &= ~state.w55;
        state.w112 = state.w98 ^ state.w112;
        state.w101 = state.w112 ^ state.w101;
        state.w98 = state.w39 & ~state.w98;
        state.w98 = state.w33 ^ state.w98;
        state.w48 ^= state.w98;
        state.w48 = state.w47 & ~state.w48;
        state.w98 = state.w63 & state.w31;
        state.w98 = state.w39 & state.w98;
        state.w98 = state.w31 ^ state.w98;
        state.w98 |= state.w55;
        state.w33 = state.w39 & ~state.w63;
        state.w98 = state.w33 ^ state.w98;
        // Second update of w12 in this method. The value it had after its first update was already
        // used by the w12 block above.
        state.w124 = state.w63 & ~state.w124;
        state.w124 = state.w64 ^ state.w124;
        state.w12 ^= state.w124;
        // Second update of w30, so every later read of w30 sees the doubly updated value.
        state.w164 &= ~state.w63;
        state.w164 = state.w86 ^ state.w164;
        state.w30 ^= state.w164;
        state.w164 = state.w63 | state.w31;
        state.w118 ^= state.w164;
        state.w124 = state.w55 & ~state.w118;
        state.w124 = state.w104 ^ state.w124;
        state.w124 = state.w47 & ~state.w124;
        state.w118 |= state.w55;
        state.w64 = state.w55 & ~state.w164;
        state.w64 = state.w112 ^ state.w64;
        state.w64 = state.w47 & state.w64;
        state.w112 = state.w39 & state.w63;
        // The new w26 is read straight away with w50 and w34 to build w111, w86, w33, w162, w114,
        // w160 and w92.
        state.w111 = state.w63 & ~state.w111;
        state.w111 = state.w86 ^ state.w111;
        state.w26 ^= state.w111;
        state.w111 = state.w50 & state.w26;
        state.w86 = state.w34 ^ state.w26;
        state.w33 = state.w34 & state.w26;
        state.w162 = state.w34 & ~state.w26;
        state.w114 = state.w26 | state.w162;
        state.w160 = state.w26 & ~state.w34;
        state.w92 = state.w26 | state.w34;
        state.w68 = state.w39 & ~state.w63;
        state.w68 = state.w63 ^ state.w68;
        state.w116 = state.w68 & ~state.w55;
        state.w158 = state.w63 & state.w158;
        state.w158 = state.w18 ^ state.w158;
        state.w40 ^= state.w158;
        // w123 folds w63 into its own prior value before w91 and w67 read it.
        state.w123 = state.w63 ^ state.w123;
        state.w91 = state.w123 ^ state.w91;
        state.w67 = state.w123 ^ state.w67;
        state.w67 = state.w47 & state.w67;
        state.w67 = state.w91 ^ state.w67;
        state.w91 = state.w63 & ~state.w31;
        state.w142 = state.w91 ^ state.w142;
        state.w17 = state.w142 ^ state.w17;
        state.w48 = state.w17 ^ state.w48;
        state.w125 = state.w91 ^ state.w125;
        state.w125 &= ~state.w55;
        state.w125 = state.w25 ^ state.w125;
        state.w125 = state.w47 & state.w125;
        state.w125 = state.w103 ^ state.w125;
        // OR with w89 sets lanes to 1 before w112 is XORed in and the result goes to w8.
        state.w125 |= state.w89;
        state.w112 = state.w91 ^ state.w112;
        state.w112 = state.w47 & ~state.w112;
        state.w112 = state.w101 ^ state.w112;
        state.w125 = state.w112 ^ state.w125;
        state.w8 ^= state.w125;
        state.w125 = state.w39 & state.w91;
        state.w125 = state.w91 ^ state.w125;
        state.w125 &= ~state.w55;
        state.w125 = state.w164 ^ state.w125;
        state.w124 = state.w125 ^ state.w124;
        state.w124 &= ~state.w89;
        state.w124 = state.w48 ^ state.w124;
        // w124 takes w58 while w58 still holds the value it had before w58 is rebuilt near the
        // end.
        state.w124 ^= state.w58;
        state.w1 = state.w91 ^ state.w1;
        state.w116 = state.w1 ^ state.w116;
        state.w64 = state.w116 ^ state.w64;
        state.w91 = state.w31 | state.w91;
        state.w116 = state.w91 ^ state.w39;
        state.w116 &= ~state.w55;
        state.w116 = state.w68 ^ state.w116;
        state.w116 = state.w47 & ~state.w116;
        state.w116 = state.w98 ^ state.w116;
        state.w116 |= state.w89;
        state.w116 = state.w67 ^ state.w116;
        // After w60 is updated, w116 = (w30 | w60) ^ w60 equals w30 & ~w60. For w30=1, w60=0 that
        // is 1, and for w30=1, w60=1 it is 0. w67, w68 and w48 all start as w60 & ~w30.
        state.w60 ^= state.w116;
        state.w116 = state.w30 | state.w60;
        state.w116 = state.w60 ^ state.w116;
        state.w67 = state.w60 & ~state.w30;
        state.w98 = state.w60 & ~state.w122;
        state.w68 = state.w60 & ~state.w30;
        state.w1 = state.w30 | state.w60;
        state.w48 = state.w60 & ~state.w30;
        state.w91 = state.w39 & state.w91;
        state.w91 = state.w164 ^ state.w91;
        state.w118 ^= state.w91;
        state.w118 = state.w47 & state.w118;
        state.w91 = state.w55 | state.w91;
        state.w91 = state.w104 ^ state.w91;
        state.w118 = state.w91 ^ state.w118;
        state.w118 &= ~state.w89;
        state.w118 = state.w64 ^ state.w118;
        // Folds into w10, which later masks the w105 block.
        state.w10 ^= state.w118;
        // w77 has already been read for w33 above, so narrowing it here does not change that
        // value.
        state.w77 &= ~state.w58;
        state.w77 = state.w70 ^ state.w77;
        state.w53 ^= state.w77;
        // Block keyed by the new w53 with w29, w37, w45, w110, w145, w61 and w7. Its results are
        // folded into w2, w4, w16 and w22.
        state.w77 = state.w29 ^ state.w53;
        state.w77 &= ~state.w37;
        state.w70 = state.w53 & state.w110;
        state.w70 &= ~state.w37;
        state.w118 = state.w53 & state.w145;
        state.w118 = state.w78 ^ state.w118;
        state.w118 &= ~state.w37;
        state.w64 = state.w53 & state.w78;
        state.w64 = state.w78 ^ state.w64;
        state.w91 = state.w53 & ~state.w29;
        state.w91 &= state.w37;
        state.w104 = state.w53 & ~state.w45;
        state.w113 = state.w104 ^ state.w113;
        state.w113 = state.w61 & state.w113;
        state.w104 = state.w53 & ~state.w45;
        state.w104 = state.w94 ^ state.w104;
        state.w118 = state.w104 ^ state.w118;
        state.w113 = state.w118 ^ state.w113;
        state.w113 |= state.w7;
        state.w118 = state.w95 ^ state.w53;
        state.w118 = state.w118 ^ state.w37;
        state.w104 = state.w53 & ~state.w29;
        state.w104 = state.w29 ^ state.w104;
        state.w164 = state.w104 & ~state.w37;
        state.w164 = state.w78 ^ state.w164;
        state.w104 |= state.w37;
        state.w104 = state.w53 ^ state.w104;
        state.w104 = state.w61 & state.w104;
        state.w104 = state.w164 ^ state.w104;
        state.w113 = state.w104 ^ state.w113;
        state.w2 ^= state.w113;
        state.w113 = state.w2 & ~state.w149;
        state.w104 = state.w2 & ~state.w149;
        state.w164 = state.w162 & state.w2;
        state.w164 = state.w10 | state.w164;
        // (w2 & ~w149) ^ w2 equals w2 & w149. For w2=1, w149=1 that is 0 ^ 1 = 1, and for w2=1,
        // w149=0 it is 1 ^ 1 = 0.
        state.w125 = state.w2 & ~state.w149;
        state.w125 = state.w2 ^ state.w125;
        state.w112 = state.w86 & ~state.w2;
        state.w101 = state.w2 & ~state.w160;
        state.w101 &= ~state.w10;
        state.w103 = state.w53 & ~state.w29;
        state.w103 = state.w110 ^ state.w103;
        state.w73 = state.w103 ^ state.w73;
        state.w73 = state.w61 & state.w73;
        state.w103 = state.w53 & state.w110;
        state.w103 = state.w78 ^ state.w103;
        state.w25 = state.w53 & state.w45;
        state.w91 = state.w25 ^ state.w91;
        state.w91 = state.w61 & state.w91;
        state.w91 = state.w70 ^ state.w91;
        state.w91 |= state.w7;
        state.w25 = state.w37 | state.w25;
        state.w25 = state.w64 ^ state.w25;
        state.w73 = state.w25 ^ state.w73;
        state.w95 = state.w53 & state.w95;
        state.w95 = state.w29 ^ state.w95;
        state.w69 = state.w95 ^ state.w69;
        state.w69 = state.w61 & ~state.w69;
        state.w145 ^= state.w53;
        state.w95 = state.w53 & ~state.w110;
        state.w95 = state.w143 ^ state.w95;
        state.w95 = state.w37 & ~state.w95;
        state.w95 = state.w103 ^ state.w95;
        state.w87 ^= state.w95;
        state.w91 = state.w87 ^ state.w91;
        state.w4 ^= state.w91;
        // Expands the new w4 against w26 and w50 into many scratch words. Their values stay in the
        // state when the method returns.
        state.w91 = state.w12 & state.w4;
        state.w87 = state.w4 & state.w26;
        state.w95 = state.w50 & state.w87;
        state.w111 = state.w87 ^ state.w111;
        state.w143 = state.w4 & ~state.w26;
        state.w25 = state.w4 & ~state.w143;
        state.w64 = state.w50 & ~state.w25;
        state.w70 = state.w50 & ~state.w143;
        state.w17 = state.w50 & state.w143;
        state.w142 = state.w50 & state.w143;
        state.w123 = state.w50 & state.w143;
        state.w123 = state.w26 ^ state.w123;
        state.w95 = state.w143 ^ state.w95;
        state.w158 = state.w50 & state.w143;
        state.w143 = state.w50 & ~state.w143;
        state.w143 = state.w26 ^ state.w143;
        state.w18 = state.w50 & ~state.w4;
        state.w18 = state.w4 ^ state.w18;
        state.w140 = state.w26 ^ state.w4;
        state.w70 = state.w140 ^ state.w70;
        state.w120 = state.w50 & ~state.w140;
        state.w120 = state.w87 ^ state.w120;
        state.w87 = state.w50 & state.w140;
        state.w87 = state.w25 ^ state.w87;
        state.w25 = state.w26 | state.w4;
        state.w158 = state.w25 ^ state.w158;
        state.w64 = state.w25 ^ state.w64;
        state.w141 = state.w50 & ~state.w4;
        state.w141 = state.w140 ^ state.w141;
        state.w79 = state.w50 & ~state.w4;
        state.w79 = state.w25 ^ state.w79;
        state.w25 = state.w26 & ~state.w4;
        state.w147 = state.w50 & state.w25;
        state.w142 = state.w25 ^ state.w142;
        state.w137 = state.w25 | state.w4;
        state.w128 = state.w50 & state.w137;
        state.w128 = state.w140 ^ state.w128;
        state.w131 = state.w50 & state.w137;
        state.w131 = state.w26 ^ state.w131;
        state.w154 = state.w53 & ~state.w94;
        state.w154 = state.w78 ^ state.w154;
        state.w154 |= state.w37;
        state.w154 = state.w103 ^ state.w154;
        state.w69 = state.w154 ^ state.w69;
        state.w69 &= ~state.w7;
        state.w69 = state.w73 ^ state.w69;
        state.w16 ^= state.w69;
        // (w16 & ~w32) ^ w32 equals w16 | w32. w73, w154 and w103 hold the other splits of the two
        // words.
        state.w69 = state.w16 & ~state.w32;
        state.w69 = state.w32 ^ state.w69;
        state.w73 = state.w16 & ~state.w32;
        state.w154 = state.w32 ^ state.w16;
        state.w103 = state.w16 & state.w32;
        state.w94 = state.w53 & ~state.w94;
        state.w94 = state.w110 ^ state.w94;
        state.w77 = state.w94 ^ state.w77;
        state.w94 = state.w61 & ~state.w77;
        state.w94 = state.w118 ^ state.w94;
        state.w77 = state.w61 & state.w77;
        state.w118 = state.w45 ^ state.w53;
        state.w118 &= ~state.w37;
        state.w118 = state.w145 ^ state.w118;
        state.w77 = state.w118 ^ state.w77;
        state.w77 &= ~state.w7;
        state.w77 = state.w94 ^ state.w77;
        state.w22 ^= state.w77;
        // Expands the new w22 against w60 and w30 into further scratch values.
        state.w77 = state.w60 | state.w22;
        state.w48 = state.w77 ^ state.w48;
        state.w94 = state.w77 & ~state.w60;
        state.w94 = state.w30 | state.w94;
        state.w118 = state.w22 & state.w60;
        state.w145 = state.w30 | state.w118;
        state.w145 = state.w77 ^ state.w145;
        state.w110 = state.w30 | state.w118;
        state.w78 = state.w60 & ~state.w118;
        state.w132 = state.w78 ^ state.w30;
        state.w68 = state.w22 ^ state.w68;
        state.w82 = state.w22 ^ state.w60;
        state.w81 = state.w30 | state.w82;
        state.w81 = state.w118 ^ state.w81;
        state.w102 = state.w82 & ~state.w30;
        state.w102 = state.w77 ^ state.w102;
        state.w77 = state.w22 & ~state.w60;
        state.w110 = state.w77 ^ state.w110;
        state.w56 = state.w77 & ~state.w30;
        state.w56 = state.w60 ^ state.w56;
        state.w119 = state.w77 & ~state.w30;
        state.w77 &= ~state.w30;
        state.w77 = state.w82 ^ state.w77;
        // w88 folds in the w146 value set in the w12 block. After masking with w58, it reaches
        // w49.
        state.w88 = state.w146 ^ state.w88;
        state.w88 = state.w28 | state.w88;
        state.w88 = state.w80 ^ state.w88;
        state.w80 = state.w58 & ~state.w88;
        state.w80 = state.w129 ^ state.w80;
        state.w49 ^= state.w80;
        // Each of w138, w72, w150, w144 and w74 finishes a value from the w96 block by widening or
        // clearing the lanes of the new w49. Through w134 this yields w14, w0, w36 and w105.
        state.w138 |= state.w49;
        state.w138 = state.w99 ^ state.w138;
        state.w138 = state.w134 | state.w138;
        state.w72 |= state.w49;
        state.w72 = state.w127 ^ state.w72;
        state.w150 |= state.w49;
        state.w150 = state.w66 ^ state.w150;
        state.w150 &= ~state.w134;
        state.w144 &= ~state.w49;
        state.w144 = state.w100 ^ state.w144;
        state.w74 |= state.w49;
        state.w74 = state.w106 ^ state.w74;
        state.w74 = state.w134 | state.w74;
        state.w74 = state.w144 ^ state.w74;
        state.w14 ^= state.w74;
        // w1 still holds w30 | w60 here, so w144 = w1 & ~w14.
        state.w74 = state.w14 | state.w30;
        state.w144 = state.w1 & ~state.w14;
        state.w155 |= state.w49;
        state.w155 = state.w163 ^ state.w155;
        state.w138 = state.w155 ^ state.w138;
        state.w0 ^= state.w138;
        state.w138 = state.w32 & ~state.w0;
        state.w138 = state.w8 & ~state.w138;
        // Several words receive the same w54 & ~w0 so that each can be narrowed separately.
        state.w155 = state.w54 & ~state.w0;
        state.w163 = state.w54 & ~state.w0;
        state.w106 = state.w54 & state.w0;
        state.w100 = state.w54 & state.w0;
        state.w100 = state.w30 & ~state.w100;
        state.w66 = state.w54 & ~state.w0;
        state.w73 = state.w0 & state.w73;
        state.w154 &= ~state.w0;
        state.w127 = state.w54 & ~state.w0;
        state.w127 &= state.w30;
        state.w99 = state.w54 & ~state.w0;
        state.w13 &= ~state.w49;
        state.w13 = state.w153 ^ state.w13;
        state.w13 = state.w134 | state.w13;
        state.w13 = state.w72 ^ state.w13;
        state.w36 = state.w13 ^ state.w36;
        state.w151 &= ~state.w49;
        state.w151 = state.w126 ^ state.w151;
        state.w150 = state.w151 ^ state.w150;
        state.w105 ^= state.w150;
        // Expands the new w105 using the splits of w26 and w34 made earlier (w160, w114, w92, w86,
        // w162). It produces w151, w101, w112 and w33, which are finished after w135.
        state.w150 = state.w105 & state.w160;
        state.w150 &= ~state.w2;
        state.w151 = state.w160 ^ state.w105;
        state.w151 = state.w2 | state.w151;
        state.w126 = state.w105 & state.w34;
        state.w126 = state.w33 ^ state.w126;
        state.w33 = state.w126 & ~state.w2;
        state.w13 = state.w105 & state.w114;
        state.w13 = state.w2 | state.w13;
        state.w72 = state.w105 & ~state.w92;
        state.w72 = state.w86 ^ state.w72;
        state.w112 = state.w72 ^ state.w112;
        state.w112 &= ~state.w10;
        state.w112 = state.w150 ^ state.w112;
        state.w150 = state.w105 & ~state.w34;
        state.w150 = state.w86 ^ state.w150;
        state.w13 = state.w150 ^ state.w13;
        state.w150 = state.w105 & state.w34;
        state.w150 = state.w34 ^ state.w150;
        state.w150 = state.w2 | state.w150;
        state.w162 = state.w105 & state.w162;
        state.w151 = state.w162 ^ state.w151;
        state.w151 |= state.w10;
        state.w162 = state.w105 & state.w34;
        state.w162 = state.w160 ^ state.w162;
        state.w162 &= ~state.w2;
        state.w162 = state.w126 ^ state.w162;
        state.w162 &= ~state.w10;
        state.w162 = state.w13 ^ state.w162;
        state.w13 = state.w2 | state.w105;
        state.w13 = state.w10 & state.w13;
        state.w126 = state.w105 & ~state.w86;
        state.w126 = state.w34 ^ state.w126;
        state.w153 = state.w2 | state.w126;
        state.w80 = state.w105 & ~state.w34;
        state.w80 = state.w2 | state.w80;
        state.w80 = state.w126 ^ state.w80;
        state.w92 = state.w105 & ~state.w92;
        state.w92 = state.w160 ^ state.w92;
        state.w126 = state.w105 & state.w160;
        state.w126 = state.w26 ^ state.w126;
        state.w126 = state.w2 | state.w126;
        state.w126 = state.w72 ^ state.w126;
        state.w101 = state.w126 ^ state.w101;
        state.w126 = state.w105 & ~state.w26;
        state.w126 = state.w86 ^ state.w126;
        state.w150 = state.w126 ^ state.w150;
        state.w13 = state.w150 ^ state.w13;
        state.w150 = state.w10 | state.w150;
        state.w150 = state.w80 ^ state.w150;
        state.w33 = state.w126 ^ state.w33;
        state.w33 |= state.w10;
        state.w33 = state.w92 ^ state.w33;
        state.w92 = state.w105 & ~state.w160;
        state.w92 = state.w34 ^ state.w92;
        state.w92 &= ~state.w2;
        state.w151 = state.w92 ^ state.w151;
        state.w114 = state.w105 & state.w114;
        state.w114 = state.w160 ^ state.w114;
        state.w153 = state.w114 ^ state.w153;
        state.w164 = state.w153 ^ state.w164;
        // w58 reads its own old value one last time, and the result is folded into w35.
        state.w58 = state.w88 & ~state.w58;
        state.w58 = state.w129 ^ state.w58;
        state.w35 ^= state.w58;
        state.w161 |= state.w35;
        state.w161 = state.w133 ^ state.w161;
        state.w161 &= state.w43;
        state.w65 &= ~state.w35;
        state.w65 = state.w108 ^ state.w65;
        state.w75 |= state.w35;
        state.w75 = state.w97 ^ state.w75;
        // w97 = w19 & ~w35, so w108 = w19 & ~w97 equals w19 & w35. For w19=1, w35=1 that gives 1,
        // and with w35=0 it gives 0.
        state.w97 = state.w19 & ~state.w35;
        state.w108 = state.w19 & ~state.w97;
        state.w133 = state.w3 | state.w108;
        state.w58 = state.w27 | state.w108;
        state.w108 = state.w27 | state.w108;
        state.w108 = state.w57 & state.w108;
        state.w129 = state.w97 & ~state.w27;
        state.w129 = state.w97 ^ state.w129;
        state.w129 = state.w57 & state.w129;
        state.w157 &= ~state.w35;
        state.w157 = state.w152 ^ state.w157;
        state.w161 = state.w157 ^ state.w161;
        state.w6 ^= state.w161;
        // (w6 | w122) ^ w122 equals w6 & ~w122. Both w157 and the new w161 keep only its lanes
        // inside w60.
        state.w161 = state.w6 | state.w122;
        state.w161 = state.w122 ^ state.w161;
        state.w157 = state.w161 & state.w60;
        state.w161 &= state.w60;
        state.w152 = state.w60 & ~state.w6;
        state.w152 = state.w52 & ~state.w152;
        state.w88 = state.w6 | state.w122;
        state.w153 = state.w88 & ~state.w60;
        state.w88 = state.w60 | state.w88;
        // The AND-NOT with w11 clears the lanes of w160 where the w11 updated earlier is set.
        state.w114 = state.w35 ^ state.w27;
        state.w114 = state.w57 & state.w114;
        state.w160 = state.w35 & ~state.w27;
        state.w160 = state.w19 ^ state.w160;
        state.w160 = state.w57 & ~state.w160;
        state.w160 = state.w19 ^ state.w160;
        state.w160 = state.w3 | state.w160;
        state.w160 = state.w129 ^ state.w160;
        state.w160 &= ~state.w11;
        state.w130 = state.w35 | state.w130;
        state.w130 = state.w59 ^ state.w130;
        state.w130 = state.w43 & ~state.w130;
        state.w130 = state.w65 ^ state.w130;
        state.w135 = state.w130 ^ state.w135;
        // Each result here is x & ~w135 or w135 | x, followed by an XOR. This lands values in w39,
        // w45 and w134, and leaves one in w33.
        state.w151 &= ~state.w135;
        state.w151 = state.w13 ^ state.w151;
        state.w39 = state.w151 ^ state.w39;
        state.w101 &= ~state.w135;
        state.w101 = state.w164 ^ state.w101;
        state.w45 = state.w101 ^ state.w45;
        state.w101 = state.w2 & ~state.w135;
        state.w112 = state.w135 | state.w112;
        state.w112 = state.w162 ^ state.w112;
        state.w134 = state.w112 ^ state.w134;
        state.w33 |= state.w135;
        state.w33 = state.w150 ^ state.w33;
        state.w33 = state.w33 ^ state.w43;
        state.w125 &= ~state.w135;
        state.w76 = state.w35 | state.w76;
        state.w76 = state.w107 ^ state.w76;
        state.w76 &= state.w43;
        // w159 and w93 fold new terms into their own prior values.
        state.w107 = state.w35 ^ state.w19;
        state.w159 = state.w107 ^ state.w159;
        state.w150 = state.w159 ^ state.w57;
        state.w159 = state.w57 | state.w159;
        state.w112 = state.w35 & ~state.w19;
        state.w162 = state.w112 ^ state.w27;
        state.w162 ^= state.w57;
        state.w93 = state.w112 ^ state.w93;
        state.w108 = state.w93 ^ state.w108;
        state.w108 &= ~state.w3;
        state.w164 = state.w112 & ~state.w27;
        state.w151 = state.w112 & ~state.w27;
        state.w151 = state.w97 ^ state.w151;
        state.w58 = state.w112 ^ state.w58;
        // The remaining steps build w13, w58, w114, w151 and w130 as functions of w35, w19, w27,
        // w57 and w3. The method ends with these values in the state.
        state.w13 = state.w57 & ~state.w58;
        state.w13 = state.w151 ^ state.w13;
        state.w108 = state.w13 ^ state.w108;
        state.w58 = state.w57 & state.w58;
        state.w13 = state.w35 & ~state.w27;
        state.w13 = state.w97 ^ state.w13;
        state.w114 = state.w13 ^ state.w114;
        state.w114 &= ~state.w3;
        state.w13 = state.w35 & ~state.w27;
        state.w13 = state.w57 & ~state.w13;
        state.w151 = state.w27 | state.w35;
        state.w151 = state.w97 ^ state.w151;
        state.w130 = state.w151 | state.w57;
    }
}
