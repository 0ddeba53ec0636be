/*
 * Declares the single call through which tokens are pulled one at a time.
 */
package obnenex.common.lexer;

/**
 * Source of tokens; the last token of an input has kind 0.
 */
public interface TokenManager {

	Token getNextToken();
}
