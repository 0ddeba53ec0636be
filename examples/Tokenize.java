/*
 * Lexes each command-line argument and prints one line per token. A single Lexer is created for
 * the first argument and reset onto a fresh CharStream for each later one. A lexical error prints
 * its message and moves on to the next argument.
 */
import java.io.StringReader;

import obnenex.common.lexer.CharStream;
import obnenex.common.lexer.Lexer;
import obnenex.common.lexer.Token;
import obnenex.common.lexer.TokenMgrError;

/**
 * Lexes each argument with one Lexer and prints its tokens, one a line:
 * kind, image, beginLine:beginColumn-endLine:endColumn, separated by tabs.
 */
public class Tokenize {

	public static void main(String[] args)
	{
		Lexer lexer = null;
		for(String expression : args)
		{
			CharStream stream = new CharStream(new StringReader(expression));
			if(lexer == null)
				lexer = new Lexer(stream);
			else
				lexer.reset(stream);
			try
			{
				Token t;
				// A do-while, so the kind-0 end-of-input token is printed too before the loop
				// stops.
				do
				{
					t = lexer.getNextToken();
					System.out.println(t.kind + "\t" + t.image + "\t" + t.beginLine + ":" + t.beginColumn + "-" + t.endLine + ":" + t.endColumn);
				}
				while(t.kind != 0);
			}
			catch(TokenMgrError e)
			{
				System.out.println(e.getMessage());
			}
		}
	}
}
