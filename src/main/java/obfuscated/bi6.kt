/*
 * Composes the bank account payment screens. The nav graph entry resolves a BankAccountViewModel
 * lazily, collects its uiState and passes it, with a callback bound to handleEvent, into
 * BankAccount, which renders through AppScaffold. BankAccountScreen separately builds a top app
 * bar titled from a string resource. Each function registers a restart lambda on the scope from
 * a0() when one exists, carrying changed and its own index.
 */
package obfuscated

import androidx.compose.runtime.Composer

import de.talvovio.meincongstar.R

object ProfilePaymentScreens {
    @JvmStatic
    fun BankAccountScreen(changed: Int, composer: Composer) {
        val group = composer.r(1133955579)
        // With changed 0 and u() true, y() is called instead of building the title bar.
        if (changed == 0 && group.u()) {
            group.y()
        } else {
            val tag = StringResolver.resolve(R.string.profile_payment_info_title, group)
            val baseStyle = AppDimens.textStyles.heading
            val titleStyle = TypeStyle.derive(
                baseStyle, TextColors.palette.title, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214
            )
            TextComposables.TopAppBar(
                null, tag, null, null, null, titleStyle, null, TextAlignments.Defaults.start, null, group, 0, 1725
            )
        }
        val scope = group.a0()
        if (scope != null) {
            scope.d = IndexedRestart(changed, 6)
        }
    }

    @JvmStatic
    fun ProfilePaymentTabNavGraph(changed: Int, composer: Composer) {
        val group = composer.r(-712111389)
        if (changed == 0 && group.u()) {
            group.y()
        } else {
            val resolver = group.Q(ResolverLocals.resolver) as de.talvovio.meincongstar.core.ui.ViewModelResolver
            val parameters = EmptyParameters.instance
            // No key is given and EmptyParameters.instance is passed. The lazy value is read twice
            // below: once for uiState and once for the callback.
            val viewModelLazy = resolver.lazyViewModel(BankAccountViewModel::class, null, parameters)
            BankAccount(
                androidx.compose.runtime.C.b((viewModelLazy.value as BankAccountViewModel).uiState, group, 8).value as BankAccountUiState,
                UiStateCallback(1, viewModelLazy.value as BankAccountViewModel, BankAccountViewModel::class.java, "handleEvent", "handleEvent(Lde/talvovio/meincongstar/features/productchange/bankaccount/ProductChangeBankAccountUiEvent;)V", 0),
                group,
                0
            )
        }
        val scope = group.a0()
        if (scope != null) {
            scope.d = IndexedRestart(changed, 5)
        }
    }

    @JvmStatic
    fun BankAccount(uiState: BankAccountUiState, eventCallback: Function1<*, *>, composer: Composer, changed: Int) {
        val group = composer.r(1142476565)
        // uiState adds 4 when N() reports it, otherwise 2, and eventCallback adds 32 or 16. With
        // both unchanged and changed 0, 2 or 16 is 18, and masking with 0x5b keeps 18, so u()
        // decides whether to skip. A changed uiState gives 20, which masks to 16, so the screen
        // always renders.
        if ((((if (group.N(uiState)) 4 else 2) or changed or (if (group.n(eventCallback)) 32 else 16)) and 0x5b) == 18 && group.u()) {
            group.y()
        } else {
            AppScaffold.render(LambdaFactory.composable(-108339924, group, ComposableLambdaArgs(uiState, eventCallback)), group, 6)
        }
        val scope = group.a0()
        if (scope != null) {
            scope.d = StateRestartLambda(uiState, eventCallback, changed, 22)
        }
    }
}
