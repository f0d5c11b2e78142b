import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;

import de.brarotro.unicode.analysis.AnalysisAdapter;
import de.brarotro.unicode.lexer.Lexer;
import de.brarotro.unicode.lexer.LexerException;
import de.brarotro.unicode.node.EOF;
import de.brarotro.unicode.node.Node;
import de.brarotro.unicode.node.TWhitespace;
import de.brarotro.unicode.node.Token;

/**
 * Lists the tokens of its argument, EOF included, one line each: line:pos, class and text.
 */
public class TokenList
{
    public static void main(String[] args) throws IOException, LexerException
    {
        // Lexes only the first argument, so input with spaces must be passed as one quoted
        // argument.
        Lexer lexer = new Lexer(new PushbackReader(new StringReader(args[0])));
        AnalysisAdapter printer = new AnalysisAdapter()
        {
            @Override
            public void caseTWhitespace(TWhitespace node)
            {
                // Whitespace only parts the other tokens, so it is not listed.
            }

            @Override
            public void defaultCase(Node node)
            {
                // This cast holds because only tokens from the lexer are ever applied to this
                // adapter.
                Token token = (Token) node;
                System.out.println(token.getLine() + ":" + token.getPos() + " "
                    + token.getClass().getSimpleName() + " " + token.getText());
            }
        };

        Token token;
        // The token is applied before the loop test, so EOF is printed too; after that the loop
        // stops.
        do
        {
            token = lexer.next();
            token.apply(printer);
        }
        while(!(token instanceof EOF));
    }
}
