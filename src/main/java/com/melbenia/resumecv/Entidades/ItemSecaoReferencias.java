/*
 * Persistent entry for a reference contact, holding name, position, place, relation, email and
 * phone as free text. It is linked to a Secao by secaoId and ordered by posicao.
 * Secao.getItensReferencias reads these rows by secao_id in descending posicao. None of the
 * contact strings is validated here.
 */
package com.melbenia.resumecv.Entidades;

import persistence.DatabaseRecord;

public class ItemSecaoReferencias extends DatabaseRecord {

    String nome;
    String cargo;
    String local;
    String relacao;
    String email;
    String telefone;

    /**
     * Both fields are boxed Longs and stay null until set. salvar needs secaoId, and the section's
     * item query sorts on posicao.
     */
    Long secaoId;
    Long posicao;

    public String getCargo() {
        return cargo;
    }

    public String getEmail() {
        return email;
    }

    public String getLocal() {
        return local;
    }

    public String getNome() {
        return nome;
    }

    public Long getPosicao() {
        return posicao;
    }

    public String getRelacao() {
        return relacao;
    }

    public Long getSecaoId() {
        return secaoId;
    }

    public String getTelefone() {
        return telefone;
    }

    /**
     * Follows the same chain as the other item types. It looks up the owning Secao, then its
     * Curriculo, and runs the curriculum's salvar; only after that does it persist this row with
     * save(). secaoId and the section's curriculoId must both point at stored records.
     */
    public void salvar() {
        Secao secao = DatabaseRecord.findById(Secao.class, this.secaoId);
        Curriculo curriculo = DatabaseRecord.findById(Curriculo.class, secao.getCurriculoId());
        curriculo.salvar();

        save();
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setPosicao(Long posicao) {
        this.posicao = posicao;
    }

    public void setRelacao(String relacao) {
        this.relacao = relacao;
    }

    public void setSecaoId(Long secaoId) {
        this.secaoId = secaoId;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    @Override
    public String toString() {
        return "ItemSecaoReferencias{" +
                "nome='" + nome + '\'' +
                ", cargo='" + cargo + '\'' +
                ", local='" + local + '\'' +
                ", relacao='" + relacao + '\'' +
                ", email='" + email + '\'' +
                ", telefone='" + telefone + '\'' +
                ", secaoId=" + secaoId +
                ", posicao=" + posicao +
                '}';
    }
}
