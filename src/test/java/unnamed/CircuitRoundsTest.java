package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/**
 * The three circuit rounds, each on a fixed input state: every word starts from its own name, so
 * the input does not hang on field order. The expected words are what the rounds computed when
 * these tests were written; the digest folds every word of the state, in name order.
 */
public class CircuitRoundsTest {

    private static CipherState seeded() throws IllegalAccessException {
        CipherState state = new CipherState();
        for (Field word : CipherState.class.getDeclaredFields()) {
            word.setInt(state, word.getName().hashCode() * 0x9E3779B9);
        }
        return state;
    }

    private static int digest(CipherState state) throws IllegalAccessException {
        Field[] words = CipherState.class.getDeclaredFields();
        Arrays.sort(words, Comparator.comparing(Field::getName));
        int digest = 0;
        for (Field word : words) {
            digest = 31 * digest + word.getInt(state);
        }
        return digest;
    }

    @Test
    public void roundFunctionRewritesTheGivenState() throws Exception {
        CipherState state = seeded();
        new BitsliceRoundFunction(state).processBlock(null, null);
        assertEquals(0x05003289, state.w67);
        assertEquals(0x102902b0, state.w152);
        assertEquals(0xc534a9b0, state.w45);
        // The comment's worked lanes: at the end w116 still equals w30 & ~w60.
        assertEquals(state.w30 & ~state.w60, state.w116);
        assertEquals(0xc4db40c7, digest(state));
    }

    @Test
    public void round2RewritesTheGivenState() throws Exception {
        CipherState state = seeded();
        new BitsliceRound2(state).processBlock(null, null);
        assertEquals(0x1fecb008, state.w23);
        assertEquals(0x40000c00, state.w91);
        assertEquals(0x002928aa, state.w1);
        assertEquals(0x6527b693, digest(state));
    }

    @Test
    public void roundTransformRewritesTheGivenState() throws Exception {
        CipherState state = seeded();
        new RoundTransform(state).processBlock(null, null);
        assertEquals(0xd53578fd, state.aw);
        assertEquals(0xa38b8f03, state.b);
        // The comments' worked lanes: (o & cF) ^ cF is cF & ~o, and (o & ~cF) ^ cF is cF | o.
        assertEquals(state.cF & ~state.o, state.av);
        assertEquals(state.cF | state.o, state.W);
        assertEquals(0x0723c751, digest(state));
    }
}
