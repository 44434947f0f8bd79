package app.usher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All tokens are stored as one JSON list under "key_all_server_token_entities". Only tokens
 * matching tokenKey are saved through saveToken.
 */
public class ServerTokenRepository implements AppMarker, TokenDataSource, ServiceClient, SessionDataSource, PreferenceDataSource, SessionManager, BaseIndex, AccountStore, PreferenceRepository, OrgHolder, app.usher.core.TokenStore, Tokener {
    public final String tokenKey;
    public final UserDataStore storage;
    public com.jakewharton.rxrelay2.BehaviorRelay<Selection> tokenSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public final com.google.gson.Gson gson;
    public Selection currentToken;


    public ServerTokenRepository(UserDataStore userDataStorage,
                                 String league, com.google.gson.Gson gson) {
        tokenKey = league;
        this.gson = gson;
        storage = userDataStorage;
        // currentToken is resolved before the subject is seeded, so the subject starts with the
        // token found in storage, or with the default.
        currentToken = getCurrentToken();
        tokenSubject.accept(currentToken);
    }

    /**
     * Returns the first stored token whose serverUrl equals the given one; otherwise returns
     * Selection.of(tokenKey).
     */
    public Selection findToken(String serverUrl) {
        return (Selection) io.reactivex.Single.fromCallable((Callable<List>) this::loadTokens)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Selection>) token -> ((ServerConfig2) token).serverUrl.equals(serverUrl))
                .firstOrError()
                .onErrorReturnItem(Selection.of(tokenKey))
                .blockingGet();
    }

    /**
     * Does nothing unless the token matches tokenKey. Entries with the same serverUrl are replaced
     * (two nulls count as the same), and the token is appended if none matched.
     */
    public void saveToken(final Selection serverToken) {
        List<Selection> serverTokens = loadTokens();
        if (serverToken.matches(tokenKey)) {
            String currentUrl = ((ServerConfig2) currentToken).serverUrl;
            ServerConfig2 savingToken = (ServerConfig2) serverToken;
            if (currentUrl.equals(savingToken.serverUrl)) {
                currentToken = serverToken;
            }

            List<Selection> savingPreference = new ArrayList<>();
            for (Selection token : serverTokens) {
                if (sameKey(savingToken.serverUrl, ((ServerConfig2) token).serverUrl)) {
                    savingPreference.add(serverToken);
                } else {
                    savingPreference.add(token);
                }
            }

            // contains uses equals, so a token already placed by the loop above is not added
            // again.
            if (!savingPreference.contains(serverToken)) {
                savingPreference.add(serverToken);
            }

            writeTokens(savingPreference);

            // Publishes the token only if it is marked selected.
            selectDefault(serverToken);
        }
    }



    /**
     * Computed once. The first stored token marked selected wins; if none is marked, the default
     * for tokenKey is used.
     */
    public Selection getCurrentToken() {
        if (currentToken == null) {
            List<Selection> serverTokens = loadTokens();
            Selection selected = Selection.of(tokenKey);
            for (Selection token : serverTokens) {
                if (((ServerConfig2) token).selected) {
                    selected = token;
                    break;
                }
            }
            currentToken = selected;
        }
        return currentToken;
    }

    /**
     * The server in use: the current token.
     */
    @Override
    public Selection getServer() {
        return getCurrentToken();
    }

    /**
     * The org the user is signed in to: the current server, whose URL keys its badge list.
     */
    @Override
    public OrgInfo getCurrent() {
        return new OrgInfo(((ServerConfig2) getCurrentToken()).serverUrl);
    }

    public boolean isDifferentKey(final String serverUrl, final Selection currentKey) {
        return !(sameKey(serverUrl, ((ServerConfig2) currentKey).serverUrl));
    }



    /**
     * Loads the list of server tokens saved in the storage.
     *
     * @return the saved tokens, or an empty list
     */
    public final List<Selection> loadTokens() {
        String serverTokensData = storage.getValue("key_all_server_token_entities");
        List<Selection> serverTokens = gson.fromJson(
                serverTokensData,
                new com.google.gson.reflect.TypeToken<List<Selection>>() {
                }.getType());
        // Covers a stored value that yields no list, so callers always get a list.
        if (serverTokens == null) {
            serverTokens = new ArrayList<>();
        }
        return serverTokens;
    }

    /**
     * Makes the {@link Selection} the current token if it is marked as selected.
     *
     * @param token the token to check.
     */
    public final void selectDefault(final Selection token) {
        if (((ServerConfig2) token).selected) {
            currentToken = token;
            tokenSubject.accept(currentToken);
        }
    }

    /**
     * Saves the tokens to the storage; an empty list falls back to the default token.
     *
     * @param token the server tokens to be saved
     */
    public final void saveTokens(List<Selection> token) {

        String streamPrefs = gson.toJson(token);
        storage.setValue("key_all_server_token_entities", streamPrefs);

        // The fallback applies only to an empty list. A non-empty list with no selected token
        // leaves currentToken as it is.
        boolean hasSelected = token.size() > 0;

        if (!hasSelected) {
            selectDefault(Selection.of(tokenKey));
        }


    }

    /**
     * Compares two strings; two nulls count as equal.
     *
     * @param first  the first string
     * @param second the second string
     * @return true if equal, false otherwise
     */
    public final boolean sameKey(String first, String second) {
        return (first == null && second == null) || (first != null && first.equals(second));
    }

    /**
     * Saves the tokens to the storage.
     *
     * @param token the server tokens to be saved
     */
    public final void writeTokens(List<Selection> token) {
        // Unlike saveTokens, this never falls back to the default token.
        String streamPrefs = gson.toJson(token);
        storage.setValue("key_all_server_token_entities", streamPrefs);
    }
}
