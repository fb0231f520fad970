package ru.solrevia.skinsconstructor;

import java.util.ArrayList;
import java.util.List;
import ru.solrevia.skinsconstructor.crypto.StringDecoder;

public abstract class SkinCatalog {

    public static List<Skin> buildSkins() {
        List<Skin> skins = new ArrayList<>();

        skins.add(new Skin(
                StringDecoder.decode("AAofCA8ABx0L", getSetName()),
                StringDecoder.decode("KF5HHQ8T", getSetName()),
                StringDecoder.decode("J15HHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAofCA8ABx0LSSEcPQUACw==", getSetName()),
                StringDecoder.decode("KF9HHQ8T", getSetName()),
                StringDecoder.decode("J19HHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAIMFQ==", getSetName()),
                StringDecoder.decode("KFxHHQ8T", getSetName()),
                StringDecoder.decode("J1xHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAIMFUE1HAYDCBcBPAUADQ==", getSetName()),
                StringDecoder.decode("KF1HHQ8T", getSetName()),
                StringDecoder.decode("J11HHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAAA=", getSetName()),
                StringDecoder.decode("KFpHHQ8T", getSetName()),
                StringDecoder.decode("J1pHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTYQ==", getSetName()),
                StringDecoder.decode("KFtHHQ8T", getSetName()),
                StringDecoder.decode("J1tHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTYA==", getSetName()),
                StringDecoder.decode("KFhHHQ8T", getSetName()),
                StringDecoder.decode("J1hHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTEhgaDwAyBwc=", getSetName()),
                StringDecoder.decode("KFlHHQ8T", getSetName()),
                StringDecoder.decode("J1lHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTEQcIDRg=", getSetName()),
                StringDecoder.decode("KFZHHQ8T", getSetName()),
                StringDecoder.decode("J1ZHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTEQQHABok", getSetName()),
                StringDecoder.decode("KFdHHQ8T", getSetName()),
                StringDecoder.decode("J1dHHQ8T", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTEQQQ", getSetName()),
                StringDecoder.decode("KF9ZQxEaFQ==", getSetName()),
                StringDecoder.decode("J19ZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTFQIbCw==", getSetName()),
                StringDecoder.decode("KF9YQxEaFQ==", getSetName()),
                StringDecoder.decode("J19YQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTFR4TFAo=", getSetName()),
                StringDecoder.decode("KF9bQxEaFQ==", getSetName()),
                StringDecoder.decode("J19bQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTGx4EDx0=", getSetName()),
                StringDecoder.decode("KF9aQxEaFQ==", getSetName()),
                StringDecoder.decode("J19aQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTHx4ACRo=", getSetName()),
                StringDecoder.decode("KF9dQxEaFQ==", getSetName()),
                StringDecoder.decode("J19dQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTHRk=", getSetName()),
                StringDecoder.decode("KF9cQxEaFQ==", getSetName()),
                StringDecoder.decode("J19cQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTHRIDCwAxCxs=", getSetName()),
                StringDecoder.decode("KF9fQxEaFQ==", getSetName()),
                StringDecoder.decode("J19fQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTAAoHHQ==", getSetName()),
                StringDecoder.decode("KF9eQxEaFQ==", getSetName()),
                StringDecoder.decode("J19eQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAAAAAAAAAAAAABTABsMDQ==", getSetName()),
                StringDecoder.decode("KF9RQxEaFQ==", getSetName()),
                StringDecoder.decode("J19RQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Aw8LDEE1HAYDCBcBPAUADQ==", getSetName()),
                StringDecoder.decode("KF9QQxEaFQ==", getSetName()),
                StringDecoder.decode("J19QQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Aw8FAQ4bHE8sBho=", getSetName()),
                StringDecoder.decode("KFxZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Aw8FAQ4GE08mHA4SPQITCxc=", getSetName()),
                StringDecoder.decode("KFxYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AwIcCAYVHwoc", getSetName()),
                StringDecoder.decode("KFxbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AwEeHgQGUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFxaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xaQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AxsLDw0RAU8vBwoeMh8bAR0oDQ==", getSetName()),
                StringDecoder.decode("KFxdQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xdQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AxsFARhUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFxcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AgYIHwA=", getSetName()),
                StringDecoder.decode("KFxfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AgYIHwBUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFxeQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xeQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AgYADgoRHA==", getSetName()),
                StringDecoder.decode("KFxRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AgEMAQkb", getSetName()),
                StringDecoder.decode("KFxQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1xQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AhwMCBERAE8vBwoeMh8bAR0oDQ==", getSetName()),
                StringDecoder.decode("KF1ZQxEaFQ==", getSetName()),
                StringDecoder.decode("J11ZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AhwAABIbHA==", getSetName()),
                StringDecoder.decode("KF1YQxEaFQ==", getSetName()),
                StringDecoder.decode("J11YQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BQ8HGQUZ", getSetName()),
                StringDecoder.decode("KF1bQxEaFQ==", getSetName()),
                StringDecoder.decode("J11bQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BQsICREbHQM=", getSetName()),
                StringDecoder.decode("KF1aQxEaFQ==", getSetName()),
                StringDecoder.decode("J11aQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BQsaGRMbCwoK", getSetName()),
                StringDecoder.decode("KF1dQxEaFQ==", getSetName()),
                StringDecoder.decode("J11dQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BQcHAgUGEwROKA0aPgodHBwvBwo=", getSetName()),
                StringDecoder.decode("KF1cQxEaFQ==", getSetName()),
                StringDecoder.decode("J11cQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BRwIBgRUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KF1fQxEaFQ==", getSetName()),
                StringDecoder.decode("J11fQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BAINCAwbHA==", getSetName()),
                StringDecoder.decode("KF1eQxEaFQ==", getSetName()),
                StringDecoder.decode("J11eQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BAAdCBNUMA4CBQwBMg==", getSetName()),
                StringDecoder.decode("KF1RQxEaFQ==", getSetName()),
                StringDecoder.decode("J11RQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwsEDA0RUi0BBw0aNg==", getSetName()),
                StringDecoder.decode("KF1QQxEaFQ==", getSetName()),
                StringDecoder.decode("J11QQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwIGGgQNUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFpZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwAIC0FHSw==", getSetName()),
                StringDecoder.decode("KFpYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwAIC0FHS08vBwoeMh8=", getSetName()),
                StringDecoder.decode("KFpbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwAIC0E1HAYDCBcBPAU=", getSetName()),
                StringDecoder.decode("KFpaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1paQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BwAIC0E1HAYDCBcBPAUADQ==", getSetName()),
                StringDecoder.decode("KFpdQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pdQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BxwMCQUN", getSetName()),
                StringDecoder.decode("KFpcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BxwAHgpUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFpfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BgcbAUE1HAYDCBcBPAUADQ==", getSetName()),
                StringDecoder.decode("KFpeQxEaFQ==", getSetName()),
                StringDecoder.decode("J1peQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BgECGEE1HAYDCBcBPAUADQ==", getSetName()),
                StringDecoder.decode("KFpRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BgEFCQQaUi0bBw0K", getSetName()),
                StringDecoder.decode("KFpQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1pQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BgEFCQQaEAAX", getSetName()),
                StringDecoder.decode("KFtZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BhsEBA==", getSetName()),
                StringDecoder.decode("KFtYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CQcbAg==", getSetName()),
                StringDecoder.decode("KFtbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CB4bTSAaGwIPHREcPQIK", getSetName()),
                StringDecoder.decode("KFtaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1taQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Cw8HCEEgGgpOIgofPw4b", getSetName()),
                StringDecoder.decode("KFtdQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tdQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Cw8QDxQYHg==", getSetName()),
                StringDecoder.decode("KFtcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CwEIAhsRAA4=", getSetName()),
                StringDecoder.decode("KFtfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CgcHCkEyAAoKDRo=", getSetName()),
                StringDecoder.decode("KFteQxEaFQ==", getSetName()),
                StringDecoder.decode("J1teQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DQsGTSUGEwgB", getSetName()),
                StringDecoder.decode("KFtRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DQcHAw==", getSetName()),
                StringDecoder.decode("KFtQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1tQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8HCg0R", getSetName()),
                StringDecoder.decode("KFhZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8HCg0RUigHGw8=", getSetName()),
                StringDecoder.decode("KFhYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8HCg4AEwEJBg==", getSetName()),
                StringDecoder.decode("KFhbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8bBA5UMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFhaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1haQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8bBA4aFxsaDA==", getSetName()),
                StringDecoder.decode("KFhdQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hdQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DA8bBggEHgYLGw==", getSetName()),
                StringDecoder.decode("KFhcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Dw8NDBdFQFdd", getSetName()),
                StringDecoder.decode("KFhfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DwcOBRUZEx0L", getSetName()),
                StringDecoder.decode("KFheQxEaFQ==", getSetName()),
                StringDecoder.decode("J1heQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DwcOBRUZEx0LSSEfMggC", getSetName()),
                StringDecoder.decode("KFhRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DgINTSIcGwwP", getSetName()),
                StringDecoder.decode("KFhQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1hQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EQcHBgAZFwEPSSIdOgYIGgEuAAAO", getSetName()),
                StringDecoder.decode("KFlZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EQcHBg8HBgo=", getSetName()),
                StringDecoder.decode("KFlYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EQEFDBNUMAoPGw==", getSetName()),
                StringDecoder.decode("KFlbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("ERwGCA8QFx0JCA4WIQ==", getSetName()),
                StringDecoder.decode("KFlaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1laQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("ERsZCBU=", getSetName()),
                StringDecoder.decode("KFldQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ldQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("ERsZHQQAUigHGw8=", getSetName()),
                StringDecoder.decode("KFlcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Eg8HGQBUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFlfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Eg0bDBFUJgYJDBE=", getSetName()),
                StringDecoder.decode("KFleQxEaFQ==", getSetName()),
                StringDecoder.decode("J1leQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgcFGwQGUigPGhcWIQ==", getSetName()),
                StringDecoder.decode("KFlRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgcEAg9UMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFlQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1lQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgUQAQgRUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFZZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgIMAwURAAIPB0MyPQIEDwczAQcEAg==", getSetName()),
                StringDecoder.decode("KFZYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgIAAwoN", getSetName()),
                StringDecoder.decode("KFZbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgEHBAJUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFZaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZaQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EgEHBAJUNxcL", getSetName()),
                StringDecoder.decode("KFZdQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZdQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Eh4IHwoN", getSetName()),
                StringDecoder.decode("KFZcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Eh4bBA8TBh0PGQ==", getSetName()),
                StringDecoder.decode("KFZfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EhoIH0E3ExwaDBE=", getSetName()),
                StringDecoder.decode("KFZeQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZeQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EhoMGwQ=", getSetName()),
                StringDecoder.decode("KFZRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EhoMGwRUMwEHBAIHIQQH", getSetName()),
                StringDecoder.decode("KFZQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ZQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EhsHBhg=", getSetName()),
                StringDecoder.decode("KFdZQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dZQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("EhsZCBNUMB0HCA0=", getSetName()),
                StringDecoder.decode("KFdYQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dYQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQcKDghUJgAMEA==", getSetName()),
                StringDecoder.decode("KFdbQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dbQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQcOCBNUMwEHBAIHIQQHBxA=", getSetName()),
                StringDecoder.decode("KFdaQxEaFQ==", getSetName()),
                StringDecoder.decode("J1daQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQEQTSIGEwIMAAY=", getSetName()),
                StringDecoder.decode("KFddQxEaFQ==", getSetName()),
                StringDecoder.decode("J1ddQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FAAADg4GHA==", getSetName()),
                StringDecoder.decode("KFdcQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dcQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FwsOCBUVUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFdfQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dfQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FwcKGQ4GUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFdeQxEaFQ==", getSetName()),
                StringDecoder.decode("J1deQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("GQ8aBQ==", getSetName()),
                StringDecoder.decode("KFdRQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dRQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("GwEHDwgRUi4AAA4SJxkGABoi", getSetName()),
                StringDecoder.decode("KFdQQxEaFQ==", getSetName()),
                StringDecoder.decode("J1dQQxEaFQ==", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AAIFCA==", getSetName()),
                StringDecoder.decode("KF9ZXU8EHAg=", getSetName()),
                StringDecoder.decode("J19ZXU8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AwIGAgVUNQACDA4=", getSetName()),
                StringDecoder.decode("KF9ZXE8EHAg=", getSetName()),
                StringDecoder.decode("J19ZXE8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("AhwMCBENAg4dHQI=", getSetName()),
                StringDecoder.decode("KF9ZX08EHAg=", getSetName()),
                StringDecoder.decode("J19ZX08EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BBcMAQQHAU8kCAAY", getSetName()),
                StringDecoder.decode("KF9ZXk8EHAg=", getSetName()),
                StringDecoder.decode("J19ZXk8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("BBcMAQQHAU8kCAAYcywAHA==", getSetName()),
                StringDecoder.decode("KF9ZWU8EHAg=", getSetName()),
                StringDecoder.decode("J19ZWU8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CQEGCQgR", getSetName()),
                StringDecoder.decode("KF9ZWE8EHAg=", getSetName()),
                StringDecoder.decode("J19ZWE8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Cw8HCEE/GwMCDBE=", getSetName()),
                StringDecoder.decode("KF9ZW08EHAg=", getSetName()),
                StringDecoder.decode("J19ZW08EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Cw8HCEEgGgpOIgofPw4b", getSetName()),
                StringDecoder.decode("KF9ZWk8EHAg=", getSetName()),
                StringDecoder.decode("J19ZWk8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("Cw8HCEEgGgpOIgofPw4b", getSetName()),
                StringDecoder.decode("KF9ZVU8EHAg=", getSetName()),
                StringDecoder.decode("J19ZVU8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("CwsPC0EgGgpOIgofPw4b", getSetName()),
                StringDecoder.decode("KF9ZVE8EHAg=", getSetName()),
                StringDecoder.decode("J19ZVE8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DQcPCBYRFwE=", getSetName()),
                StringDecoder.decode("KF9YXU8EHAg=", getSetName()),
                StringDecoder.decode("J19YXU8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("DwcHDEEgGgpOIgofPw4b", getSetName()),
                StringDecoder.decode("KF9YXE8EHAg=", getSetName()),
                StringDecoder.decode("J19YXE8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQcKDghUJgAMEA==", getSetName()),
                StringDecoder.decode("KF9YX08EHAg=", getSetName()),
                StringDecoder.decode("J19YX08EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQcKDghUJgAMEA==", getSetName()),
                StringDecoder.decode("KF9YXk8EHAg=", getSetName()),
                StringDecoder.decode("J19YXk8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FQcKDghUJgAMEEM0OhkF", getSetName()),
                StringDecoder.decode("KF9YWU8EHAg=", getSetName()),
                StringDecoder.decode("J19YWU8EHAg=", getSetName())
        ));
        skins.add(new Skin(
                StringDecoder.decode("FRscBgoV", getSetName()),
                StringDecoder.decode("KF9YWE8EHAg=", getSetName()),
                StringDecoder.decode("J19YWE8EHAg=", getSetName())
        ));
        return skins;
    }

    // Key passed to the decoder for every encoded skin string
    private static String getSetName() {
        return "AnimatronicsSkins";
    }
}
